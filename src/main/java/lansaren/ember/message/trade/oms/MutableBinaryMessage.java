/*
 * Mutable, reusable binary message. Setters fill it, the view's getters read it, and reuse puts
 * both fields back to their unset markers so one instance can be refilled. The copy constructor,
 * which copy() uses, passes the data buffer through UnsafeBuffer.heapCopyOf, while copyFrom keeps
 * the source's buffer reference. equals, hashCode and appendTo all walk the same own and inherited
 * fields, so a field added here has to be added to all three.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.BufferUtil;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.ember.message.common.MutableApiMessage;
import lansaren.gflog.AppendableEntry;

public class            MutableBinaryMessage extends MutableApiMessage implements BinaryMessage, Reusable {

    /**
     * Integer.MIN_VALUE marks the id as unset, and hasCorrelationId tests only for that value, so
     * storing MIN_VALUE as a real id reads back as absent.
     */
    @Optional
    protected int               correlationId =             Integer.MIN_VALUE;

    /**
     * Null marks no data, and hasData is a plain null check.
     */
    @Optional
    protected Buffer            data =                      null;


    public MutableBinaryMessage() {
    }

    /**
     * Copies the id as is, unset marker included; the buffer goes through UnsafeBuffer.heapCopyOf
     * only when the source reports data, and otherwise null is stored.
     */
    public MutableBinaryMessage(BinaryMessage object) {
        super(object);
        this.correlationId =        object.getCorrelationId();
        this.data =                 object.hasData () ? UnsafeBuffer.heapCopyOf (object.getData()) : null;
    }

    public final void           setCorrelationId(@Optional int value) {
        this.correlationId = value;
    }

    @Override
    @Optional
    public final int            getCorrelationId() {
        return correlationId;
    }

    @Override
    public final boolean        hasCorrelationId() {
        return this.correlationId != Integer.MIN_VALUE;
    }

    public final void           setData(@Optional Buffer value) {
        this.data = value;
    }

    @Override
    @Optional
    public final Buffer            getData() {
        return data;
    }

    @Override
    public final boolean        hasData() {
        return this.data != null;
    }

    /**
     * Runs the base reset first, then restores both unset markers so the has-checks report false
     * until the next fill.
     */
    @Override
    public void                 reuse() {
        super.reuse();

        correlationId =             Integer.MIN_VALUE;
        data =                      null;
    }

    /**
     * Unlike the copy constructor, this stores the buffer reference that source.getData() returns
     * without passing it through heapCopyOf. The id is copied as is, including the unset marker.
     */
    public void                 copyFrom(BinaryMessage source) {
        super.copyFrom(source);

        this.correlationId = source.getCorrelationId();
        this.data = source.getData();

    }

    /**
     * Accepts any BinaryMessage implementation and compares the id raw, so two unset ids match. It
     * also compares the inherited symbol, instrument type, timestamp, source id and destination
     * id, and returns false at the first mismatch.
     */
    @Override
    public boolean              equals(Object obj) {

        if (this == obj)
            return true;

        if (!(obj instanceof BinaryMessage))
            return false;

        BinaryMessage that =             (BinaryMessage) obj;

        if (this.correlationId != that.getCorrelationId())
            return false;

        if (!BufferUtil.equals(this.data, that.getData()))
            return false;

        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol()))
            return false;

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

    /**
     * Folds the same fields as equals into a 31-multiplier chain, with a null instrument type
     * counted as -1. For example, an id of 5 gives 31*0+5 = 5, and the buffer hash is then folded
     * in as 31*5+bufferHash.
     */
    @Override
    public int                 hashCode() {

        int         hash = 0;

        hash = 31 * hash + this.correlationId;
        hash = 31 * hash + BufferUtil.hashCode(data);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.symbol);
        hash = 31 * hash + (this.instrumentType == null ? -1 : this.instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(this.timestamp);
        hash = 31 * hash + Long.hashCode(this.sourceId);
        hash = 31 * hash + Long.hashCode(this.destinationId);

        return hash;

    }

    @Override
    public MutableBinaryMessage  copy() {
        return new         MutableBinaryMessage(this);
    }

    /**
     * Writes a JSON-style object tagged with its $type and emits only fields whose has-check
     * passes. The buffer is written as base64, the instrument type as its quoted enum text, and
     * the source and destination ids through appendAlphanumeric.
     */
    @Override
    public void                 appendTo(AppendableEntry builder) {

        builder.append ("{\"$type\":\"BinaryMessage\"");

        if (hasCorrelationId())    { builder.append (",\"correlationId\":");   builder.append (getCorrelationId()); }

        if (hasData())          { builder.append (",\"data\":");            JsonUtil.appendBase64Data (getData(), builder); }

        if (hasSymbol())     { builder.append (",\"symbol\":");       JsonUtil.appendQuotedText (getSymbol(), builder); }

        if (hasInstrumentType())      { builder.append (",\"instrumentType\":");        builder.append ('"').append (getInstrumentType()).append ('"'); }

        if (hasTimestamp())           { builder.append (",\"timestamp\":");             JsonUtil.appendTimestamp(getTimestamp(), builder); }



        if (hasSourceId())           { builder.append(", \"sourceId\":");             JsonUtil.appendAlphanumeric(getSourceId(), builder); }

        if (hasDestinationId())      { builder.append(", \"destinationId\":");        JsonUtil.appendAlphanumeric(getDestinationId(), builder); }


        builder.append ('}');

    }

    /**
     * Builds a new string on each call by running appendTo into a fresh builder.
     */
    @Override
    public String               toString() {

        AppendableEntryBuilder builder =     new AppendableEntryBuilder (256);

        appendTo (builder);

        return (builder.toString());

    }


}
