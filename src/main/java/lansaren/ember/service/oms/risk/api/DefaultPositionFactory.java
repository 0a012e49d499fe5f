/*
 * Picks the position type from the path's last projection key. Symbol gives an instrument
 * position, Currency a currency position and RootSymbol a root position. Any other key is rejected
 * with IllegalArgumentException.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.ember.service.oms.position.ConstProjectionPath;
import lansaren.ember.service.oms.position.PositionFactory;

public class DefaultPositionFactory implements PositionFactory {
    @Override
    public Position create(ConstProjectionPath path, RiskManagerContext context, PositionListener changeListener) {
        switch (path.getLastProjectionKey()) {
            case Symbol:
                return new InstrumentPosition(path, context, changeListener);

            case Currency:
                return new CurrencyPosition(path, context, changeListener);

            case RootSymbol:
                return new RootPosition(path, context, changeListener);
            default:
                throw new IllegalArgumentException("Unsupported projection: " + path);
        }
    }
}
