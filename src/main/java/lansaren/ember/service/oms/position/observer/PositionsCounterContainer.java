/*
 * Holds handlers for the positions counters of one projection and reports their current values to
 * a visitor. Each handler registers itself as a listener on its counter when built and removes
 * itself from the container when that counter is removed. Adding, removing and visiting all take
 * the container lock, so the list does not change while a visit runs.
 */
package lansaren.ember.service.oms.position.observer;

import lansaren.ember.service.oms.position.Projection;
import lansaren.ember.service.oms.position.ProjectionPath;
import lansaren.ember.service.oms.risk.api.PositionsCounter;
import lansaren.ember.service.oms.risk.api.PositionsCounterListener;

import java.util.ArrayList;

public class PositionsCounterContainer {

    private final Projection projection;

    /**
     * Kept in registration order; handlers are compared by identity.
     */
    private final ArrayList<PositionsCounterHandler> positionsCounters = new ArrayList<>();

    public PositionsCounterContainer(Projection p) {
        this.projection = p;
    }

    public Projection getProjection() {
        return this.projection;
    }

    public synchronized PositionsCounterHandler add(int id, PositionsCounter pc, boolean active) {
        PositionsCounterHandler pch = new PositionsCounterHandler(this, id, pc, active);
        this.positionsCounters.add(pch);
        return pch;
    }

    public synchronized void remove(PositionsCounterHandler pc) {
        // Removes the first matching entry; a handler that is not in the list leaves it unchanged.
        this.positionsCounters.remove(pc);
    }

    public synchronized void visitAll(PositionObserver.PositionsCounterVisitor visitor) {
        for (PositionsCounterHandler pc : this.positionsCounters) {
            pc.visit(visitor);
        }
    }

    public static class PositionsCounterHandler implements PositionsCounterListener {

        private final PositionsCounterContainer container;
        private final int id;
        private final PositionsCounter positionsCounter;

        public PositionsCounterHandler(PositionsCounterContainer container, int id, PositionsCounter positionsCounter, boolean active) {
            this.container = container;
            this.id = id;
            this.positionsCounter = positionsCounter;
            // Registering in the constructor means removal notices reach the handler from the
            // moment it is built; add then puts it in the list.
            this.positionsCounter.addListener(this);
        }

        public void visit(PositionObserver.PositionsCounterVisitor visitor) {
            // Values are read from the counter on each visit rather than cached in the handler.
            ProjectionPath path = positionsCounter.getProjectionPath();
            int openCurrencyPositions = positionsCounter.getNumberOfCurrencyPositions();
            int openInstrumentPositions = positionsCounter.getNumberOfInstrumentPositions();
            long longExposure = positionsCounter.getLongExposure();
            long shortExposure = positionsCounter.getShortExposure();
            String tradingHaltReason = positionsCounter.getTradingHaltedReason();
            visitor.accept(id, path, tradingHaltReason, openCurrencyPositions, openInstrumentPositions, longExposure, shortExposure);
        }

        @Override
        public void positionsCounterRemoved(PositionsCounter positionsCounter) {
            // Unregisters this handler so later visits skip the removed counter.
            this.container.remove(this);
        }

    }

}
