/*
 * Holds one CME event as an optional event type and an optional timestamp. Null and Long.MIN_VALUE
 * mark an absent value, and the has, nullify, equals, hashCode, copyFrom and toString methods test
 * those markers rather than a separate flag.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

/**
 A message defining a CME event, such as an expiration, or a congressional holiday
 */
@SchemaElement(name = "lansaren.securitymaster.messages.CMEEvent", title = "CME Event")
public class CMEEvent implements CMEEventInterface {
	public static final String CLASS_NAME = CMEEvent.class.getName();

	protected CMEEventType eventType = null;

	/**
	 * Long.MIN_VALUE doubles as the absent marker, so setting that exact time makes hasEventTime
	 * report false.
	 */
	protected long eventTime = Long.MIN_VALUE;

	@SchemaElement(name = "eventType", title = "Event Type")
	@SchemaType(isNullable = true)
	@Override
	public CMEEventType getEventType () {
		return (eventType);
	}

	@Override
	public void setEventType (CMEEventType value) {
		this.eventType = value;
	}

	@Override
	public boolean hasEventType () {
		return (eventType != null);
	}

	@Override
	public void nullifyEventType () {
		this.eventType = null;
	}


	@SchemaElement(name = "eventTime", title = "Event Time")
	@SchemaType(isNullable = true, dataType = SchemaDataType.TIMESTAMP)
	@Override
	public long getEventTime () {
		return (eventTime);
	}

	@Override
	public void setEventTime (long value) {
		this.eventTime = value;
	}

	@Override
	public boolean hasEventTime () {
		return (eventTime != Long.MIN_VALUE);
	}

	@Override
	public void nullifyEventTime () {
		this.eventTime = Long.MIN_VALUE;
	}

	public CMEEvent() {
	}

	protected CMEEvent createInstance () {
		return new CMEEvent();
	}

	@Override
	public CMEEvent nullify () {

		nullifyEventType();
		nullifyEventTime();
		return this;
	}

	/**
	 * Writes the same absent markers as nullify, but directly to the fields, so a subclass that
	 * overrides the nullify methods does not change what reset does.
	 */
	@Override
	public CMEEvent reset () {
		this.eventType = null;
		this.eventTime = Long.MIN_VALUE;
		return this;
	}


	@Override
	public CMEEvent clone() {
		CMEEvent t = createInstance();
		t.copyFrom(this);
		return t;
	}

	/**
	 * Accepts any CMEEventInfo, not only a CMEEvent. Presence must match before values are
	 * compared, and the event type is compared by reference.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		if (!(obj instanceof CMEEventInfo))
			return false;

		CMEEventInfo other = (CMEEventInfo) obj;
		if (hasEventType() != other.hasEventType()) return false;
		if (hasEventType() && getEventType() != other.getEventType())
			return false;
		if (hasEventTime() != other.hasEventTime()) return false;
		if (hasEventTime() && (getEventTime() != other.getEventTime())) return false;
		return true;
	}

	/**
	 * Absent fields are skipped with no multiply step, and the time is folded by XOR of its high
	 * and low 32 bits. For example, type number 2 and time 5 give 31 * 2 + 5 = 67, while time 5
	 * alone gives 5.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		if (hasEventType())
			hash = 31 * hash + getEventType().getNumber();
		if (hasEventTime())
			hash = 31 * hash + ((int) (getEventTime() ^ (getEventTime() >>> 32)));
		return hash;
	}

	/**
	 * A template that is not a CMEEventInfo leaves this object unchanged. Otherwise each field
	 * absent in the template is nullified here, so presence is copied as well as values.
	 */
	@Override
	public CMEEvent copyFrom(RecordInfo template) {
		if (template instanceof CMEEventInfo) {
			CMEEventInfo t = (CMEEventInfo)template;
			if (t.hasEventType())
				setEventType(t.getEventType());
			else
				nullifyEventType();
			if (t.hasEventTime())
				setEventTime(t.getEventTime());
			else
				nullifyEventTime();
		}
		return this;
	}

	@Override
	public String toString () {
		final StringBuilder str = new StringBuilder();
		return toString(str).toString();
	}

	public StringBuilder toString (StringBuilder str) {
		str.append('{');
		str.append(" \"$type\":  \"CMEEvent\"");
		if (hasEventType()) str.append(", \"eventType\": \"").append(getEventType()).append('"');
		// The time is written as the raw long inside quotes, not formatted as a date.
		if (hasEventTime()) str.append(", \"eventTime\": \"").append(getEventTime()).append('"');
		str.append('}');
		return str;
	}

}
