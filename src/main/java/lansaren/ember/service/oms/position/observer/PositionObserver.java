/*
 * Acts as a position factory that attaches an observable listener to every position it creates and
 * sorts the observables into one container per configured projection. It also wraps each
 * registered positions counter in a handler kept per counter projection. Readers choose a
 * projection and call a visit method, which finds the matching container and walks it under the
 * container's lock. Observables and handlers draw their ids from one shared sequence. Positions
 * created before activation record nothing until activate is called with the position manager.
 */
package lansaren.ember.service.oms.position.observer;

import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.ember.service.oms.position.ConstProjectionPath;
import lansaren.ember.service.oms.position.PositionManager;
import lansaren.ember.service.oms.position.Projection;
import lansaren.ember.service.oms.position.ProjectionPath;
import lansaren.ember.service.oms.risk.api.DefaultPositionFactory;
import lansaren.ember.service.oms.risk.api.Position;
import lansaren.ember.service.oms.risk.api.PositionListener;
import lansaren.ember.service.oms.risk.api.PositionsCounter;
import lansaren.ember.service.oms.risk.api.RiskManagerContext;

import java.util.List;
import java.util.function.BiConsumer;

public class PositionObserver extends DefaultPositionFactory {

    /**
     * Parallel arrays: containers[i] belongs to projections[i], and counterContainers[i] belongs
     * to counterProjections[i].
     */
    private final Projection[] projections;
    private final PositionContainer[] containers;
    private final Projection[] counterProjections;
    private final PositionsCounterContainer[] counterContainers;

    /**
     * Next id for both observables and counter handlers; it is incremented on each create and each
     * counter registration.
     */
    private int id;
    /**
     * Passed to each new observable or handler as its initial active state.
     */
    private boolean active;

    // Constructors

    public PositionObserver(List<Projection> posProjections, List<Projection> pcProjections, boolean activated) {
        this(posProjections.toArray(new Projection[0]), pcProjections.toArray(new Projection[0]), activated);
    }

    public PositionObserver(Projection[] posProjections, Projection[] pcProjections, boolean activated) {
        this.projections = posProjections;
        this.containers = new PositionContainer[posProjections.length];

        for (int i = 0; i < posProjections.length; i++)
            this.containers[i] = new PositionContainer(posProjections[i]);

        this.counterProjections = pcProjections;
        this.counterContainers = new PositionsCounterContainer[pcProjections.length];

        for (int i = 0; i < pcProjections.length; i++)
            this.counterContainers[i] = new PositionsCounterContainer(pcProjections[i]);

        this.active = activated;
    }

    // Public methods

    public void activate(PositionManager manager) {
        // The containers are activated first so that the onStateChanged calls below reach
        // observables that no longer drop changes.
        for (PositionContainer container : this.containers)
            container.activate();

        BiConsumer<Position, Object> activator = (position, ignored) -> position.onStateChanged();
        // The lambda ignores its second argument, so null is passed.
        manager.visit(activator, null);

        this.active = true;
    }

    @Override
    public Position create(ConstProjectionPath path, RiskManagerContext ctx, PositionListener changeListener) {
        // The observable becomes the position's only listener, so a caller-supplied listener is
        // rejected rather than replaced.
        if (changeListener != null)
            throw new IllegalArgumentException("Change listener clash");

        Projection projection = path.getProjection();
        PositionContainer container = findContainer(projection);

        // The observable is added before the position exists, so a visit can see it with no
        // position attached; doVisit handles that null case.
        PositionObservable observable = container.add(path, this.id++, this.active);

        // The observable is passed as the position's change listener, which routes positionChanged
        // and positionRemoved into it.
        Position pos = super.create(path, ctx, observable);
        observable.setPosition(pos);
        return pos;
    }

    @Override
    public void registerPositionCounter(PositionsCounter positionsCounter) {
        ProjectionPath projectionPath = positionsCounter.getProjectionPath();
        PositionsCounterContainer container = findCounterContainer(projectionPath.getProjection());
        container.add(this.id++, positionsCounter, this.active);
    }

    // Get visit methods

    public void visitAll(Projection projection, PositionVisitor visitor) {
        PositionContainer container = findContainer(projection);
        container.visitAll(visitor);
    }

    public void visitUpdated(Projection projection, PositionVisitor visitor) {
        PositionContainer container = findContainer(projection);
        container.visitUpdated(visitor);
    }

    public Projection[] getProjections() {
        return this.projections;
    }

    /**
     * Linear search using equals; a projection not given to the constructor throws
     * IllegalArgumentException, and this also applies to create and to the visit methods.
     */
    private PositionContainer findContainer(Projection proj) {
        for (PositionContainer c : this.containers) {
            if (c.getProjection().equals(proj))
                return c;
        }

        throw new IllegalArgumentException("Can't find position monitoring container by projection: " + proj);
    }

    private PositionsCounterContainer findCounterContainer(Projection proj) {
        for (PositionsCounterContainer c : this.counterContainers) {
            if (c.getProjection().equals(proj))
                return c;
        }

        throw new IllegalArgumentException("Can't find positions counter monitoring container by projection: " + proj);
    }

    public Projection[] getPositionsCounterProjections() {
        return this.counterProjections;
    }

    /**
     * An unknown counter projection throws IllegalArgumentException from findCounterContainer.
     */
    public void visitCounters(Projection proj, PositionsCounterVisitor visitor) {
        findCounterContainer(proj).visitAll(visitor);
    }

    // Nested definitions

    public interface PositionVisitor {
        /**
         * Called once per observable per visit with one consistent snapshot; decimal arguments are
         * packed 64-bit decimals, and the limits may be decimal NaN before the first update.
         */
        void accept(int id, ProjectionPath path, String TradingHaltReason, @Decimal long size, @Decimal long openBuySize, @Decimal long openSellSize,
                    @Decimal long avgCost, @Decimal long realizedPnL, @Decimal long unrealizedPnL, @Decimal long mktValue, @Decimal long dailySize,
                    @Decimal long dailyAvgCost, @Decimal long dailyRealizedPnl, @Decimal long dailyUnrealizedPnl, @Decimal long dailyMktValue,
                    @Decimal long longExposure, @Decimal long shortExposure, long activeOrders, @Timestamp long createTime, @Timestamp long updateTime,
                    @Decimal long maxLongSize, @Decimal long maxShortSize, @Decimal long maxNetSize);
        }

    /**
     * Counter values are read from the counter at visit time rather than taken from a stored
     * snapshot.
     */
    public interface PositionsCounterVisitor {
        void accept(int id, ProjectionPath projectionPath, String tradingHaltReason, int openCurrencyPositions, int openInstrumentPositions,
                    @Decimal long longExposure, @Decimal long shortExposure);
    }
}
