/*
 * Carries one security-master event: a sequence number, the sender, the event type, the affected
 * securities as text and as bytes, and a description, added to the timestamp, instrument type and
 * symbol inherited from InstrumentMessage. A field counts as absent when it holds null, or
 * Long.MIN_VALUE for the sequence number, and each has-method tests just that marker. nullify,
 * reset, copyFrom, equals and hashCode first apply the superclass version and then walk the six
 * local fields in one fixed order. clone builds on createInstance plus copyFrom.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.InstrumentMessage;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

import rtmath.containers.BinaryArray;
import rtmath.containers.BinaryAsciiString;
import rtmath.containers.CharSequenceUtils;
import rtmath.containers.MutableString;
import rtmath.containers.interfaces.BinaryArrayReadOnly;
import rtmath.containers.interfaces.BinaryArrayReadWrite;

@SchemaElement(name = "lansaren.securitymaster.messages.EventMessage", title = "Event Message")
public class EventMessage extends InstrumentMessage implements EventMessageInterface {

    public static final String CLASS_NAME = EventMessage.class.getName();

    /**
     * Long.MIN_VALUE marks absence, so that one value can't be stored as a real sequence number:
     * setting it makes hasSequenceNumber report false.
     */
    protected long sequenceNumber = Long.MIN_VALUE;

    protected EventSenderType eventSender = null;

    protected EventMessageType eventType = null;

    /**
     * setSecurities and setDescription store the reference they are given, so later changes to a
     * mutable sequence show through this message; copyFrom instead copies the characters into a
     * StringBuilder.
     */
    protected CharSequence securities = null;

    /**
     * Byte form of the securities, separate from the text form above; each has its own presence
     * check and both take part in equals, hashCode and toString.
     */
    protected BinaryArrayReadOnly securitiesBinary = null;

    protected CharSequence description = null;

    @Override
    @SchemaElement(name = "sequenceNumber", title = "Sequence Number")
    @SchemaType(encoding = "SIGNED(64)", isNullable = true)
    public long getSequenceNumber() {
        // Returns the raw field, which is Long.MIN_VALUE when unset; callers check
        // hasSequenceNumber first.
        return sequenceNumber;
    }

    @Override
    public void setSequenceNumber(long value) {
        this.sequenceNumber = value;
    }

    @Override
    public boolean hasSequenceNumber() {
        return sequenceNumber != Long.MIN_VALUE;
    }

    @Override
    public void nullifySequenceNumber() {
        this.sequenceNumber = Long.MIN_VALUE;
    }

    @Override
    @SchemaElement(name = "eventSender", title = "Event Sender")
    @SchemaType(isNullable = true)
    public EventSenderType getEventSender() {
        return eventSender;
    }

    @Override
    public void setEventSender(EventSenderType value) {
        this.eventSender = value;
    }

    @Override
    public boolean hasEventSender() {
        return eventSender != null;
    }

    @Override
    public void nullifyEventSender() {
        this.eventSender = null;
    }

    @Override
    @SchemaElement(name = "eventType", title = "Event Type")
    @SchemaType(isNullable = false)
    public EventMessageType getEventType() {
        return eventType;
    }

    @Override
    public void setEventType(EventMessageType value) {
        this.eventType = value;
    }

    @Override
    public boolean hasEventType() {
        return eventType != null;
    }

    @Override
    public void nullifyEventType() {
        this.eventType = null;
    }

    @Override
    @Deprecated
    @SchemaElement(name = "securities", title = "Securities")
    @SchemaType(isNullable = true)
    public CharSequence getSecurities() {
        return securities;
    }

    @Override
    public void setSecurities(CharSequence value) {
        this.securities = value;
    }

    @Override
    public boolean hasSecurities() {
        return securities != null;
    }

    @Override
    public void nullifySecurities() {
        this.securities = null;
    }

    @Override
    @SchemaElement(name = "securitiesBinary", title = "Securities Binary")
    @SchemaType(dataType = SchemaDataType.BINARY)
    public BinaryArrayReadOnly getSecuritiesBinary() {
        return securitiesBinary;
    }

    @Override
    public void setSecuritiesBinary(BinaryArrayReadOnly value) {
        this.securitiesBinary = value;
    }

    @Override
    public boolean hasSecuritiesBinary() {
        return securitiesBinary != null;
    }

    @Override
    public void nullifySecuritiesBinary() {
        this.securitiesBinary = null;
    }

    @Override
    @SchemaElement(name = "description", title = "Description")
    @SchemaType(isNullable = true)
    public CharSequence getDescription() {
        return description;
    }

    @Override
    public void setDescription(CharSequence value) {
        this.description = value;
    }

    @Override
    public boolean hasDescription() {
        return description != null;
    }

    @Override
    public void nullifyDescription() {
        this.description = null;
    }

    @Override
    protected EventMessage createInstance() {
        return new EventMessage();
    }

    @Override
    public EventMessage nullify() {
        // nullify goes through the per-field nullify methods, so subclass overrides of them run;
        // reset below assigns the same null markers directly and bypasses them.
        super.nullify();
        nullifySequenceNumber();
        nullifyEventSender();
        nullifyEventType();
        nullifySecurities();
        nullifySecuritiesBinary();
        nullifyDescription();

        return this;
    }

    @Override
    public EventMessage reset() {
        super.reset();
        this.sequenceNumber = Long.MIN_VALUE;
        this.eventSender = null;
        this.eventType = null;
        this.securities = null;
        this.securitiesBinary = null;
        this.description = null;

        return this;
    }

    @Override
    public EventMessage clone() {
        // Starts from an empty instance and copies into it, so the clone's text fields are new
        // StringBuilders holding the same characters rather than this message's own objects.
        EventMessage t = createInstance();
        t.copyFrom(this);

        return t;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Inherited fields decide first; a mismatch there ends the check before any local field is
        // read.
        final boolean superEquals = super.equals(obj);
        if (!superEquals) {
            return false;
        }

        // The other object only has to implement EventMessageInfo, so an implementation other than
        // EventMessage with matching fields can compare equal from this side.
        if (!(obj instanceof EventMessageInfo)) {
            return false;
        }
        EventMessageInfo other = (EventMessageInfo) obj;

        // Each field is checked in two steps: presence must match, then values are compared only
        // when both are present, so two messages lacking a field agree on it.
        if (this.hasSequenceNumber() != other.hasSequenceNumber()) {
            return false;
        }
        if (this.hasSequenceNumber()) {
            if (this.getSequenceNumber() != other.getSequenceNumber()) {
                return false;
            }
        }

        if (this.hasEventSender() != other.hasEventSender()) {
            return false;
        }
        if (this.hasEventSender()) {
            // Enum constants are singletons, so comparing references compares values.
            if (this.getEventSender() != other.getEventSender()) {
                return false;
            }
        }

        if (this.hasEventType() != other.hasEventType()) {
            return false;
        }
        if (this.hasEventType()) {
            if (this.getEventType() != other.getEventType()) {
                return false;
            }
        }

        if (this.hasSecurities() != other.hasSecurities()) {
            return false;
        }
        if (this.hasSecurities()) {
            if (this.getSecurities().length() != other.getSecurities().length()) {
                return false;
            }

            CharSequence s1 = this.getSecurities();
            CharSequence s2 = other.getSecurities();
            // When both sides share one of these three classes, that class's own equals is used;
            // mixed pairs such as a String against a StringBuilder go to CharSequenceUtils.equals,
            // because String.equals returns false for any non-String argument.
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String)
                    || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2)) {
                    return false;
                }

            } else {
                if (!CharSequenceUtils.equals(s1, s2)) {
                    return false;
                }
            }
        }

        if (this.hasSecuritiesBinary() != other.hasSecuritiesBinary()) {
            return false;
        }
        if (this.hasSecuritiesBinary()) {
            if (this.getSecuritiesBinary().size() != other.getSecuritiesBinary().size()) {
                return false;
            }

            BinaryArrayReadOnly b1 = this.getSecuritiesBinary();
            BinaryArrayReadOnly b2 = other.getSecuritiesBinary();
            // Two BinaryArray instances use BinaryArray.equals; any other pairing is compared byte
            // by byte, and the size check above keeps b2.get(i) within range.
            if (b1 instanceof BinaryArray && b2 instanceof BinaryArray) {
                if (!b1.equals(b2)) {
                    return false;
                }
            } else {
                for (int i = 0; i < b1.size(); ++i) {
                    if (b1.get(i) != b2.get(i)) {
                        return false;
                    }
                }
            }
        }

        if (this.hasDescription() != other.hasDescription()) {
            return false;
        }
        if (this.hasDescription()) {
            if (this.getDescription().length() != other.getDescription().length()) {
                return false;
            }

            CharSequence s1 = this.getDescription();
            CharSequence s2 = other.getDescription();
            if ((s1 instanceof MutableString && s2 instanceof MutableString) || (s1 instanceof String && s2 instanceof String)
                    || (s1 instanceof BinaryAsciiString && s2 instanceof BinaryAsciiString)) {
                if (!s1.equals(s2)) {
                    return false;
                }

            } else {
                if (!CharSequenceUtils.equals(s1, s2)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash and mixes in only the fields that are present, each step
        // multiplying by 31 and adding the field's hash, so an absent field leaves the hash
        // unchanged.
        int hash = super.hashCode();
        if (this.hasSequenceNumber()) {
            // Folds 64 bits into an int as Long.hashCode does, XORing the high half into the low
            // half; e.g. 5 gives 5 and 1L<<32 gives 1.
            hash = hash * 31 + (int) (getSequenceNumber() ^ (getSequenceNumber() >>> 32));
        }

        if (this.hasEventSender()) {
            // Adds the enum's fixed number rather than its identity hash, so the result is the
            // same from one JVM run to the next.
            hash = hash * 31 + getEventSender().getNumber();
        }

        if (this.hasEventType()) {
            hash = hash * 31 + getEventType().getNumber();
        }

        if (this.hasSecurities()) {
            // Hashing toString() applies String's content hash to any CharSequence, so a
            // StringBuilder and a String with the same text contribute the same value.
            hash = hash * 31 + getSecurities().toString().hashCode();
        }

        if (this.hasSecuritiesBinary()) {
            hash = hash * 31 + getSecuritiesBinary().hashCode();
        }

        if (this.hasDescription()) {
            hash = hash * 31 + getDescription().toString().hashCode();
        }

        return hash;
    }

    @Override
    public EventMessage copyFrom(RecordInfo template) {
        // The superclass copies the inherited fields first.
        super.copyFrom(template);

        // A template that isn't an EventMessageInfo leaves the six local fields as they were,
        // keeping this message's earlier values.
        if (template instanceof EventMessageInfo) {
            EventMessageInfo t = (EventMessageInfo) template;
            // Fields absent in the template are nullified here rather than skipped, so afterwards
            // every local field's presence matches the template.
            if (t.hasSequenceNumber()) {
                this.setSequenceNumber(t.getSequenceNumber());

            } else {
                this.nullifySequenceNumber();
            }

            if (t.hasEventSender()) {
                this.setEventSender(t.getEventSender());

            } else {
                this.nullifyEventSender();
            }

            if (t.hasEventType()) {
                this.setEventType(t.getEventType());

            } else {
                this.nullifyEventType();
            }

            if (t.hasSecurities()) {
                // An existing StringBuilder is cleared and refilled in place, so one passed
                // earlier to setSecurities is changed for whoever still holds it; any other
                // CharSequence, such as a String, is replaced by a new StringBuilder before the
                // append.
                if (hasSecurities() && getSecurities() instanceof StringBuilder) {
                    ((StringBuilder) getSecurities()).setLength(0);

                } else {
                    this.setSecurities(new StringBuilder());
                }
                ((StringBuilder) this.getSecurities()).append(t.getSecurities());

            } else {
                this.nullifySecurities();
            }

            if (t.hasSecuritiesBinary()) {
                // Unless the current buffer is a BinaryArrayReadWrite it is replaced by a new
                // BinaryArray, and assign then fills it from the template's array.
                if (!hasSecuritiesBinary() || !(getSecuritiesBinary() instanceof BinaryArrayReadWrite)) {
                    this.setSecuritiesBinary(new BinaryArray());
                }
                ((BinaryArrayReadWrite) this.getSecuritiesBinary()).assign(t.getSecuritiesBinary());

            } else {
                this.nullifySecuritiesBinary();
            }

            if (t.hasDescription()) {
                // Same reuse rule as for securities: clear an existing StringBuilder, otherwise
                // allocate a new one.
                if (hasDescription() && getDescription() instanceof StringBuilder) {
                    ((StringBuilder) getDescription()).setLength(0);

                } else {
                    this.setDescription(new StringBuilder());
                }
                ((StringBuilder) this.getDescription()).append(t.getDescription());

            } else {
                this.nullifyDescription();
            }

        }

        return this;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();

        return toString(str).toString();
    }

    @Override
    public StringBuilder toString(StringBuilder str) {
        // Writes a JSON-like object: the $type key first, then each present local field, then the
        // inherited timestamp, instrument type and symbol; absent fields are left out entirely
        // rather than written as null.
        str.append("{ \"$type\":  \"EventMessage\"");

        if (hasSequenceNumber()) {
            // Numbers and the binary array go in unquoted; text and enum names are placed between
            // quotes exactly as stored.
            str.append(", \"sequenceNumber\": ").append(getSequenceNumber());
        }

        if (hasEventSender()) {
            str.append(", \"eventSender\": \"").append(getEventSender()).append("\"");
        }

        if (hasEventType()) {
            str.append(", \"eventType\": \"").append(getEventType()).append("\"");
        }

        if (hasSecurities()) {
            str.append(", \"securities\": \"").append(getSecurities()).append("\"");
        }

        if (hasSecuritiesBinary()) {
            str.append(", \"securitiesBinary\": ").append(getSecuritiesBinary());
        }

        if (hasDescription()) {
            str.append(", \"description\": \"").append(getDescription()).append("\"");
        }

        if (hasTimeStampMs()) {
            // The timestamp is formatted from the millisecond value together with getNanoTime()
            // narrowed to int.
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int) getNanoTime()))
                    .append("\"");
        }

        if (hasInstrumentType()) {
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        }

        if (hasSymbol()) {
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        }

        str.append("}");

        return str;
    }
}
