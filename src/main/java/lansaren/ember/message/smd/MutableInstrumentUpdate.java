package lansaren.ember.message.smd;

import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Required;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.util.collections.CollectionUtil;
import lansaren.util.collections.generated.ObjectList;

/**
 * Base for instrument update messages. Every field has an unset marker that its has* method tests.
 * References use null, timestamps and currency use Long.MIN_VALUE, and tick and multiplier use a
 * Decimal64Utils NaN test. A new field has to be added to the copy constructor, reuse, copyFrom,
 * equals and hashCode here, and to each subclass's equals, hashCode and appendTo.
 */
public abstract class MutableInstrumentUpdate implements InstrumentUpdate, Reusable {
    
    
    /**
     * The field stores value of {@link #getName} property.
     */
    @Required
    protected CharSequence name = null;
    
    /**
     * The field stores value of {@link #getTimestamp} property.
     */
    @Required
    @Timestamp
    protected long timestamp = Long.MIN_VALUE;
    
    /**
     * The field stores value of {@link #getSymbol} property.
     */
    @Required
    protected CharSequence symbol = null;
    
    /**
     * The field stores value of {@link #getInstrumentType} property.
     */
    @Required
    protected InstrumentType instrumentType = null;
    
    /**
     * The field stores value of {@link #getTick} property.
     */
    @Required
    @Decimal
    protected long tick = -128L;
    
    /**
     * The field stores value of {@link #getMultiplier} property.
     */
    @Required
    @Decimal
    protected long multiplier = -128L;
    
    /**
     * The field stores value of {@link #getCurrency} property.
     */
    @Required
    @Alphanumeric
    protected long currency = Long.MIN_VALUE;
    
    /**
     * The field stores value of {@link #getExchange} property.
     */
    @Required
    protected CharSequence exchange = null;
    
    /**
     * The field stores value of {@link #getIssueDate} property.
     */
    @Required
    @Timestamp
    protected long issueDate = Long.MIN_VALUE;
    
    /**
     * The field stores value of {@link #getCalendar} property.
     */
    @Required
    protected CharSequence calendar = null;
    
    /**
     * The field stores value of {@link #getGateway} property.
     */
    @Required
    protected CharSequence gateway = null;
    
    /**
     * The field stores value of {@link #getBroker} property.
     */
    @Required
    protected CharSequence broker = null;
    
    /**
     * The field stores value of {@link #getInactiveDate} property.
     */
    @Required
    @Timestamp
    protected long inactiveDate = Long.MIN_VALUE;
    
    /**
     * The field stores value of {@link #getAttributes} property.
     */
    @Required
    protected ObjectList<InstrumentAttribute> attributes = null;
    
    
    public MutableInstrumentUpdate() {
    }
    
    /**
     * Primitive and enum fields are copied by value. CharSequences go through AsciiString.of, and
     * attributes go through CollectionUtil.copy.
     */
    public MutableInstrumentUpdate(InstrumentUpdate object) {
        name = AsciiString.of(object.getName());
        timestamp = object.getTimestamp();
        symbol = AsciiString.of(object.getSymbol());
        instrumentType = object.getInstrumentType();
        tick = object.getTick();
        multiplier = object.getMultiplier();
        currency = object.getCurrency();
        exchange = AsciiString.of(object.getExchange());
        issueDate = object.getIssueDate();
        calendar = AsciiString.of(object.getCalendar());
        gateway = AsciiString.of(object.getGateway());
        broker = AsciiString.of(object.getBroker());
        inactiveDate = object.getInactiveDate();
        // Each element is copied with its own copy(), so this instance gets a list separate from
        // the source's.
        attributes = CollectionUtil.copy(object.getAttributes(), InstrumentAttribute::copy);
    }

    /**
     * Assigns a new value to <em>name</em>  property.
     * @param name New value to assign.
     */
    public final void setName(@Required CharSequence name) {
        this.name = name;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    public final CharSequence getName() {
        return name;
    }
    
    /**
     * @return true if <em>name</em>  property is not null.
     */
    @Override
    public final boolean hasName() {
        return name != null;
    }
    
    /**
     * Assigns a new value to <em>timestamp</em>  property.
     * @param timestamp New value to assign.
     */
    public final void setTimestamp(@Required @Timestamp long timestamp) {
        this.timestamp = timestamp;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    @Timestamp
    public final long getTimestamp() {
        return timestamp;
    }
    
    /**
     * @return true if <em>timestamp</em>  property is not null.
     */
    @Override
    public final boolean hasTimestamp() {
        // Long.MIN_VALUE doubles as the unset marker. A timestamp of exactly that value reads as
        // absent and is dropped from JSON output.
        return timestamp != Long.MIN_VALUE;
    }
    
    /**
     * Assigns a new value to <em>symbol</em>  property.
     * @param symbol New value to assign.
     */
    public final void setSymbol(@Required CharSequence symbol) {
        this.symbol = symbol;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    public final CharSequence getSymbol() {
        return symbol;
    }
    
    /**
     * @return true if <em>symbol</em>  property is not null.
     */
    @Override
    public final boolean hasSymbol() {
        return symbol != null;
    }
    
    /**
     * Assigns a new value to <em>instrumentType</em>  property.
     * @param instrumentType New value to assign.
     */
    public final void setInstrumentType(@Required InstrumentType instrumentType) {
        this.instrumentType = instrumentType;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    public final InstrumentType getInstrumentType() {
        return instrumentType;
    }
    
    /**
     * @return true if <em>instrumentType</em>  property is not null.
     */
    @Override
    public final boolean hasInstrumentType() {
        return instrumentType != null;
    }
    
    /**
     * Assigns a new value to <em>tick</em>  property.
     * @param tick New value to assign.
     */
    public final void setTick(@Required @Decimal long tick) {
        this.tick = tick;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    @Decimal
    public final long getTick() {
        return tick;
    }
    
    /**
     * @return true if <em>tick</em>  property is not null.
     */
    @Override
    public final boolean hasTick() {
        // Checked with Decimal64Utils.isNaN rather than by comparing with the initial -128L, so
        // any NaN passed to setTick also reads as unset.
        return !Decimal64Utils.isNaN(tick);
    }
    
    /**
     * Assigns a new value to <em>multiplier</em>  property.
     * @param multiplier New value to assign.
     */
    public final void setMultiplier(@Required @Decimal long multiplier) {
        this.multiplier = multiplier;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    @Decimal
    public final long getMultiplier() {
        return multiplier;
    }
    
    /**
     * @return true if <em>multiplier</em>  property is not null.
     */
    @Override
    public final boolean hasMultiplier() {
        // Same rule as hasTick: any NaN multiplier reads as unset.
        return !Decimal64Utils.isNaN(multiplier);
    }
    
    /**
     * Assigns a new value to <em>currency</em>  property.
     * @param currency New value to assign.
     */
    public final void setCurrency(@Required @Alphanumeric long currency) {
        this.currency = currency;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    @Alphanumeric
    public final long getCurrency() {
        return currency;
    }
    
    /**
     * @return true if <em>currency</em>  property is not null.
     */
    @Override
    public final boolean hasCurrency() {
        // Long.MIN_VALUE is the unset marker, so it cannot be held as a real currency value.
        return currency != Long.MIN_VALUE;
    }
    
    /**
     * Assigns a new value to <em>exchange</em>  property.
     * @param exchange New value to assign.
     */
    public final void setExchange(@Required CharSequence exchange) {
        this.exchange = exchange;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    public final CharSequence getExchange() {
        return exchange;
    }
    
    /**
     * @return true if <em>exchange</em>  property is not null.
     */
    @Override
    public final boolean hasExchange() {
        return exchange != null;
    }
    
    /**
     * Assigns a new value to <em>issueDate</em>  property.
     * @param issueDate New value to assign.
     */
    public final void setIssueDate(@Required @Timestamp long issueDate) {
        this.issueDate = issueDate;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    @Timestamp
    public final long getIssueDate() {
        return issueDate;
    }
    
    /**
     * @return true if <em>issueDate</em>  property is not null.
     */
    @Override
    public final boolean hasIssueDate() {
        return issueDate != Long.MIN_VALUE;
    }
    
    /**
     * Assigns a new value to <em>calendar</em>  property.
     * @param calendar New value to assign.
     */
    public final void setCalendar(@Required CharSequence calendar) {
        this.calendar = calendar;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    public final CharSequence getCalendar() {
        return calendar;
    }
    
    /**
     * @return true if <em>calendar</em>  property is not null.
     */
    @Override
    public final boolean hasCalendar() {
        return calendar != null;
    }
    
    /**
     * Assigns a new value to <em>gateway</em>  property.
     * @param gateway New value to assign.
     */
    public final void setGateway(@Required CharSequence gateway) {
        this.gateway = gateway;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    public final CharSequence getGateway() {
        return gateway;
    }
    
    /**
     * @return true if <em>gateway</em>  property is not null.
     */
    @Override
    public final boolean hasGateway() {
        return gateway != null;
    }
    
    /**
     * Assigns a new value to <em>broker</em>  property.
     * @param broker New value to assign.
     */
    public final void setBroker(@Required CharSequence broker) {
        this.broker = broker;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    public final CharSequence getBroker() {
        return broker;
    }
    
    /**
     * @return true if <em>broker</em>  property is not null.
     */
    @Override
    public final boolean hasBroker() {
        return broker != null;
    }
    
    /**
     * Assigns a new value to <em>inactiveDate</em>  property.
     * @param inactiveDate New value to assign.
     */
    public final void setInactiveDate(@Required @Timestamp long inactiveDate) {
        this.inactiveDate = inactiveDate;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    @Timestamp
    public final long getInactiveDate() {
        return inactiveDate;
    }
    
    /**
     * @return true if <em>inactiveDate</em>  property is not null.
     */
    @Override
    public final boolean hasInactiveDate() {
        return inactiveDate != Long.MIN_VALUE;
    }
    
    /**
     * Assigns a new value to <em>attributes</em>  property.
     * @param attributes New value to assign.
     */
    public final void setAttributes(@Required ObjectList<InstrumentAttribute> attributes) {
        this.attributes = attributes;
    }
    
    /**
     * @return property value.
     */
    @Override
    @Required
    public final ObjectList<InstrumentAttribute> getAttributes() {
        return attributes;
    }
    
    /**
     * @return true if <em>attributes</em>  property is not null.
     */
    @Override
    public final boolean hasAttributes() {
        return attributes != null;
    }

    /**
     * Resets this instance to the newly instantiated state.
     */
    @Override
    public void reuse() {
        // Each value here must match the field's initializer. Otherwise a reused instance would
        // differ from a new one in has* results, equals and hashCode.
        name = null;
        timestamp = Long.MIN_VALUE;
        symbol = null;
        instrumentType = null;
        // Same value as the tick initializer. hasTick reads it through Decimal64Utils.isNaN, not
        // by comparing with -128L.
        tick = -128L;
        multiplier = -128L;
        currency = Long.MIN_VALUE;
        exchange = null;
        issueDate = Long.MIN_VALUE;
        calendar = null;
        gateway = null;
        broker = null;
        inactiveDate = Long.MIN_VALUE;
        attributes = null;
    }
    
    /**
     * Shallow. It stores the source's references, including its attribute list, so the two objects
     * share that list afterwards. Every field is assigned, so no reuse() call is needed first.
     */
    public void copyFrom(InstrumentUpdate object) {
        name = object.getName();
        timestamp = object.getTimestamp();
        symbol = object.getSymbol();
        instrumentType = object.getInstrumentType();
        tick = object.getTick();
        multiplier = object.getMultiplier();
        currency = object.getCurrency();
        exchange = object.getExchange();
        issueDate = object.getIssueDate();
        calendar = object.getCalendar();
        gateway = object.getGateway();
        broker = object.getBroker();
        inactiveDate = object.getInactiveDate();
        attributes = object.getAttributes();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        // Accepts any InstrumentUpdate implementation and reads it through its getters, so the
        // concrete class of the argument plays no part.
        if (!(object instanceof InstrumentUpdate))
            return false;

        final InstrumentUpdate that = (InstrumentUpdate)object;

        if (!CharSequenceUtil.equals(this.name, that.getName()))
            return false;
        if (this.timestamp != that.getTimestamp())
            return false;
        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol()))
            return false;
        // Enum constants are singletons, so an identity check suffices, and null matches only
        // null.
        if (this.instrumentType != that.getInstrumentType())
            return false;
        // Decimal fields go through TypeConstants.isDecimal64Equal, whereas the plain long fields
        // use !=.
        if (!TypeConstants.isDecimal64Equal(this.tick, that.getTick()))
            return false;
        if (!TypeConstants.isDecimal64Equal(this.multiplier, that.getMultiplier()))
            return false;
        if (this.currency != that.getCurrency())
            return false;
        if (!CharSequenceUtil.equals(this.exchange, that.getExchange()))
            return false;
        if (this.issueDate != that.getIssueDate())
            return false;
        if (!CharSequenceUtil.equals(this.calendar, that.getCalendar()))
            return false;
        if (!CharSequenceUtil.equals(this.gateway, that.getGateway()))
            return false;
        if (!CharSequenceUtil.equals(this.broker, that.getBroker()))
            return false;
        if (this.inactiveDate != that.getInactiveDate())
            return false;
        if (!CollectionUtil.equals(this.attributes, that.getAttributes()))
            return false;

        return true;
    }
    
    @Override
    public int hashCode() {
        // Fields are folded in the same order equals checks them, using hash = 31 * hash +
        // fieldHash. With two fields hashing to 3 and 4, the result is 31 * 3 + 4 = 97.
        int hash = 0;

        hash = 31 * hash + CharSequenceUtil.hashCode(name);
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);
        // A null type adds -1, which no ordinal can equal because ordinals start at 0. Ordinals
        // follow declaration order, so reordering the InstrumentType constants changes these hash
        // values.
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(tick);
        hash = 31 * hash + Long.hashCode(multiplier);
        hash = 31 * hash + Long.hashCode(currency);
        hash = 31 * hash + CharSequenceUtil.hashCode(exchange);
        hash = 31 * hash + Long.hashCode(issueDate);
        hash = 31 * hash + CharSequenceUtil.hashCode(calendar);
        hash = 31 * hash + CharSequenceUtil.hashCode(gateway);
        hash = 31 * hash + CharSequenceUtil.hashCode(broker);
        hash = 31 * hash + Long.hashCode(inactiveDate);
        hash = 31 * hash + CollectionUtil.hashCode(attributes);

        return hash;
    }
}
