/*
 * Supplies the shared reuse, copy, equality and hashing for risk messages. All of it works on the
 * symbol, instrument type, timestamp, source and destination fields held by the superclass.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.ember.message.common.MutableApiMessage;

public abstract class MutableRiskMessage extends MutableApiMessage implements RiskMessage, Reusable {
    public MutableRiskMessage() {
    }

    public MutableRiskMessage(RiskMessage object) {
        super(object);
    }

    /**
     * Clears only the superclass state; the subclasses here call this first and then reset their
     * own fields.
     */
    public @Override void reuse() {
        super.reuse();
    }

    public void copyFrom(RiskMessage object) {
        super.copyFrom(object);
    }

    /**
     * Accepts any RiskMessage implementation, comparing the symbol by content and the enum and
     * numeric fields by value.
     */
    public @Override boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof RiskMessage))
            return false;

        RiskMessage that = (RiskMessage) object;

        if (!CharSequenceUtil.equals(symbol, that.getSymbol()))
            return false;

        if (instrumentType != that.getInstrumentType())
            return false;

        if (timestamp != that.getTimestamp())
            return false;

        if (sourceId != that.getSourceId())
            return false;

        if (destinationId != that.getDestinationId())
            return false;

        return true;
    }

    public @Override int hashCode() {
        int hash = 0;

        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);
        // A null instrument type contributes -1, which no enum ordinal can equal because ordinals
        // start at 0.
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + Long.hashCode(sourceId);
        hash = 31 * hash + Long.hashCode(destinationId);

        return hash;
    }
}
