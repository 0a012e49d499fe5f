/*
 * Read-only contract for event messages: each field has a getter and a has-method that reports
 * presence, and EventMessage.equals and copyFrom read the other object only through this type, so
 * any implementation can serve as their argument.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.InstrumentMessageInfo;

import rtmath.containers.interfaces.BinaryArrayReadOnly;

public interface EventMessageInfo extends InstrumentMessageInfo {

    public long getSequenceNumber();

    public boolean hasSequenceNumber();

    public EventSenderType getEventSender();

    public boolean hasEventSender();

    public EventMessageType getEventType();

    public boolean hasEventType();

    public CharSequence getSecurities();

    public boolean hasSecurities();

    public BinaryArrayReadOnly getSecuritiesBinary();

    public boolean hasSecuritiesBinary();

    public CharSequence getDescription();

    public boolean hasDescription();

    public EventMessageInfo clone();

}
