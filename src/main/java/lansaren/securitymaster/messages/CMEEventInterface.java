package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.qsrv.hf.pub.RecordInterface;

/**
 Helper interface generated to simplify aggregation and extension of messages of Java Language
 */
public interface CMEEventInterface extends CMEEventInfo, RecordInterface {

	/**
	 Type of the event
	 */

	public void setEventType (CMEEventType value);

	public void nullifyEventType ();

	/**
	 Event timestamp
	 */

	public void setEventTime (long value);

	/**
	 * In CMEEvent this stores Long.MIN_VALUE, so passing that value to setEventTime has the same
	 * effect.
	 */
	public void nullifyEventTime ();

	@Override
	CMEEventInterface nullify ();

	@Override
	CMEEventInterface reset ();

	@Override
	CMEEventInterface copyFrom (RecordInfo template);

}
