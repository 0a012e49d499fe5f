package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 A message defining a CME event, such as an expiration, or a congressional holiday
 */
public interface CMEEventInfo extends RecordInfo {

	/**
	 Type of the event
	 */

	public CMEEventType getEventType ();

	public boolean hasEventType ();

	/**
	 Event timestamp
	 */

	public long getEventTime ();

	/**
	 * Check this first; getEventTime returns a primitive and cannot report an absent value by
	 * itself.
	 */
	public boolean hasEventTime ();

	/**
	 Returns copy of this object
	 */
	CMEEventInfo clone ();

}
