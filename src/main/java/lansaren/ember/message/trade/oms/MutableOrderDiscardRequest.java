/*
 * Mutable, reusable request that names an order by id with an optional reason, built on the trade
 * request base that supplies sequence, attributes, symbol, instrument type, timestamp and routing
 * ids. Setters fill it and reuse clears both own fields to null. copy() goes through the
 * constructor, which passes each text through AsciiString.of, whereas copyFrom keeps the source's
 * references. equals, hashCode and appendTo walk the same own and inherited fields, so a new field
 * needs adding to each.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.ember.message.trade.MutableTradeApiRequest;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;

public class            MutableOrderDiscardRequest extends MutableTradeApiRequest implements OrderDiscardRequest, Reusable {

    /**
     * Null means unset. The Required annotation is not enforced here, so hasOrderId is the only
     * check that an id was supplied.
     */
    @Required
    protected CharSequence      orderId =                             null;

    /**
     * Null means no reason was given, and hasReason tests only for null.
     */
    @Optional
    protected CharSequence      reason =                             null;

    public MutableOrderDiscardRequest() {
    }

    /**
     * Stores AsciiString.of of each text rather than the source's own CharSequence, which is what
     * copy() relies on.
     */
    public MutableOrderDiscardRequest(OrderDiscardRequest object) {
        super(object);
        this.orderId =              AsciiString.of (object.getOrderId());
        this.reason =               AsciiString.of (object.getReason());
    }

    /**
     * Accepts null without complaint, and that leaves the message reporting no id through
     * hasOrderId.
     */
    public final void           setOrderId(@Required CharSequence value) {
        this.orderId = value;
    }

    @Override
    @Required
    public final CharSequence            getOrderId() {
        return orderId;
    }

    @Override
    public final boolean        hasOrderId() {
        return this.orderId != null;
    }

    public final void           setReason(@Optional CharSequence value) {
        this.reason = value;
    }

    @Override
    @Optional
    public final CharSequence            getReason() {
        return reason;
    }

    @Override
    public final boolean        hasReason() {
        return this.reason != null;
    }

    /**
     * Runs the base reset first, then nulls both texts so hasOrderId and hasReason report false
     * for the next use.
     */
    @Override
    public void                 reuse() {
        super.reuse();

        orderId =                   null;
        reason =                    null;
    }

    /**
     * Keeps the source's CharSequence references as they are, so a mutable text changed later in
     * the source also shows here. copy() is the route through AsciiString.of.
     */
    public void                 copyFrom(OrderDiscardRequest source) {
        super.copyFrom(source);

        this.orderId = source.getOrderId();
        this.reason = source.getReason();

    }

    /**
     * Matches any OrderDiscardRequest. It compares both own texts, then the inherited sequence and
     * attributes list, then the common message fields, and returns false at the first mismatch.
     */
    @Override
    public boolean              equals(Object obj) {

        if (this == obj)
            return true;

        if (!(obj instanceof OrderDiscardRequest))
            return false;

        OrderDiscardRequest that =             (OrderDiscardRequest) obj;

        if (!CharSequenceUtil.equals(this.orderId, that.getOrderId()))
            return false;

        if (!CharSequenceUtil.equals(this.reason, that.getReason()))
            return false;

        if (this.sequence != that.getSequence())
            return false;

        if (!CollectionUtil.equals(this.attributes, that.getAttributes()))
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
     * Uses the same fields in the same order as equals, each folded as 31*hash+part. A null
     * instrument type counts as -1, so unset differs from the first enum constant, whose ordinal
     * is 0.
     */
    @Override
    public int                 hashCode() {

        int         hash = 0;

        hash = 31 * hash + CharSequenceUtil.hashCode(this.orderId);
        hash = 31 * hash + CharSequenceUtil.hashCode(this.reason);
        hash = 31 * hash + Long.hashCode(this.sequence);
        hash = 31 * hash + CollectionUtil.hashCode(this.attributes) ;
        hash = 31 * hash + CharSequenceUtil.hashCode(this.symbol);
        hash = 31 * hash + (this.instrumentType == null ? -1 : this.instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(this.timestamp);
        hash = 31 * hash + Long.hashCode(this.sourceId);
        hash = 31 * hash + Long.hashCode(this.destinationId);

        return hash;

    }

    @Override
    public MutableOrderDiscardRequest  copy() {
        return new         MutableOrderDiscardRequest(this);
    }

    /**
     * Emits only fields whose has-check passes. Texts are quoted through JsonUtil, attributes are
     * written as an object list, the timestamp goes through appendTimestamp and the routing ids
     * through appendAlphanumeric, and then the brace is closed.
     */
    @Override
    public void                 appendTo(AppendableEntry builder) {

        builder.append ("{\"$type\":\"OrderDiscardRequest\"");

        if (hasOrderId())     { builder.append (",\"orderId\":");      JsonUtil.appendQuotedText (getOrderId(), builder); }

        if (hasReason())      { builder.append (",\"reason\":");       JsonUtil.appendQuotedText (getReason(), builder); }

        if (hasSequence())            { builder.append (",\"sequence\":");              builder.append (getSequence()); }

        if (hasAttributes())        { builder.append (",\"attributes\":");           JsonUtil.appendObjectList (getAttributes(), builder); }

        if (hasSymbol())     { builder.append (",\"symbol\":");       JsonUtil.appendQuotedText (getSymbol(), builder); }

        if (hasInstrumentType())      { builder.append (",\"instrumentType\":");        builder.append ('"').append (getInstrumentType()).append ('"'); }

        if (hasTimestamp())           { builder.append (",\"timestamp\":");             JsonUtil.appendTimestamp(getTimestamp(), builder); }



        if (hasSourceId())           { builder.append(", \"sourceId\":");             JsonUtil.appendAlphanumeric(getSourceId(), builder); }

        if (hasDestinationId())      { builder.append(", \"destinationId\":");        JsonUtil.appendAlphanumeric(getDestinationId(), builder); }


        builder.append ('}');

    }

    /**
     * Allocates a fresh builder on each call and renders through appendTo, so the text matches
     * what appendTo writes to a log entry.
     */
    @Override
    public String               toString() {

        AppendableEntryBuilder builder =     new AppendableEntryBuilder (256);

        appendTo (builder);

        return (builder.toString());

    }


}
