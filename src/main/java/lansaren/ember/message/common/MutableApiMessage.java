/*
 * Mutable base that stores the common message fields and implements the getters, setters and
 * has-methods of ApiMessage, leaving copy to subclasses. Presence is tracked by sentinels: null
 * for the reference fields and Long.MIN_VALUE for the longs. reuse returns an instance to that
 * unset state so it can be filled again, copyFrom overwrites it from any ApiMessage, and equals
 * and hashCode cover all five fields in one fixed order.
 */
package lansaren.ember.message.common;

import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.ember.message.smd.InstrumentType;

public abstract class MutableApiMessage implements ApiMessage, Reusable {

    @Required
    protected CharSequence symbol = null;

    @Required
    protected InstrumentType instrumentType = null;

    /**
     * Long.MIN_VALUE marks unset, so a timestamp set to exactly that value still reads as absent
     * in hasTimestamp; the same holds for both ids.
     */
    @Required
    @Timestamp
    protected long timestamp = Long.MIN_VALUE;

    @Required
    @Alphanumeric
    protected long sourceId = Long.MIN_VALUE;

    @Optional
    @Alphanumeric
    protected long destinationId = Long.MIN_VALUE;

    public MutableApiMessage() {
    }

    /**
     * Copy constructor: the symbol goes through AsciiString.of while the enum and the longs are
     * taken over as they are.
     */
    public MutableApiMessage(ApiMessage object) {
        this.symbol = AsciiString.of(object.getSymbol());
        this.instrumentType = object.getInstrumentType();
        this.timestamp = object.getTimestamp();
        this.sourceId = object.getSourceId();
        this.destinationId = object.getDestinationId();
    }

    public final void setSymbol(@Required CharSequence symbol) {
        this.symbol = symbol;
    }

    public final @Required CharSequence getSymbol() {
        return this.symbol;
    }

    public final boolean hasSymbol() {
        return this.symbol != null;
    }

    public final void setInstrumentType(@Required InstrumentType instrumentType) {
        this.instrumentType = instrumentType;
    }

    public final @Required InstrumentType getInstrumentType() {
        return this.instrumentType;
    }

    public final boolean hasInstrumentType() {
        return this.instrumentType != null;
    }

    public final void setTimestamp(@Required @Timestamp long timestamp) {
        this.timestamp = timestamp;
    }

    public final @Required @Timestamp long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasTimestamp() {
        return this.timestamp != Long.MIN_VALUE;
    }

    public final void setSourceId(@Required @Alphanumeric long sourceId) {
        this.sourceId = sourceId;
    }

    public final @Required @Alphanumeric long getSourceId() {
        return this.sourceId;
    }

    public final boolean hasSourceId() {
        return this.sourceId != Long.MIN_VALUE;
    }

    public final void setDestinationId(@Optional @Alphanumeric long destinationId) {
        this.destinationId = destinationId;
    }

    public final @Optional @Alphanumeric long getDestinationId() {
        return this.destinationId;
    }

    public final boolean hasDestinationId() {
        return this.destinationId != Long.MIN_VALUE;
    }

    /**
     * After reuse every has-method returns false, the same state as a new instance.
     */
    public void reuse() {
        this.symbol = null;
        this.instrumentType = null;
        this.timestamp = Long.MIN_VALUE;
        this.sourceId = Long.MIN_VALUE;
        this.destinationId = Long.MIN_VALUE;
    }

    /**
     * Unlike the copy constructor, the symbol reference is assigned directly, so this message and
     * the source share the same CharSequence and later changes to it show in both.
     */
    public void copyFrom(ApiMessage object) {
        this.symbol = object.getSymbol();
        this.instrumentType = object.getInstrumentType();
        this.timestamp = object.getTimestamp();
        this.sourceId = object.getSourceId();
        this.destinationId = object.getDestinationId();
    }

    /**
     * Accepts any ApiMessage implementation and compares through its getters; unset fields compare
     * by their sentinel values, so two messages with the same fields unset are equal.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof ApiMessage))
            return false;

        ApiMessage that = (ApiMessage) object;

        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol()))
            return false;

        // Instrument types are enum constants, since ordinal is called on them, so identity
        // comparison suffices.
        if (this.instrumentType != that.getInstrumentType())
            return false;

        if (this.timestamp != that.getTimestamp())
            return false;

        if (this.sourceId != that.getSourceId())
            return false;

        if (this.destinationId != that.getDestinationId())
            return false;

        return true;
    }

    public int hashCode() {
        int hash = 0;
        hash = 31 * hash + CharSequenceUtil.hashCode(this.symbol);
        // A null type adds -1 instead of an ordinal, so unset differs from the first constant,
        // whose ordinal is 0.
        hash = 31 * hash + (this.instrumentType == null ? -1 : this.instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(this.timestamp);
        hash = 31 * hash + Long.hashCode(this.sourceId);
        hash = 31 * hash + Long.hashCode(this.destinationId);
        return hash;
    }

}
