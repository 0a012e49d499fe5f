/*
 * Writable contract for event messages that adds a setter and a nullify method for every field of
 * EventMessageInfo and joins InstrumentMessageInterface. In EventMessage, nullifying a field
 * stores null, or Long.MIN_VALUE for the sequence number.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.InstrumentMessageInterface;
import lansaren.qsrv.hf.pub.RecordInfo;

import rtmath.containers.interfaces.BinaryArrayReadOnly;

public interface EventMessageInterface extends EventMessageInfo, InstrumentMessageInterface {

    public void setSequenceNumber(long value);

    public void nullifySequenceNumber();

    public void setEventSender(EventSenderType value);

    public void nullifyEventSender();

    public void setEventType(EventMessageType value);

    public void nullifyEventType();

    public void setSecurities(CharSequence value);

    public void nullifySecurities();

    public void setSecuritiesBinary(BinaryArrayReadOnly value);

    public void nullifySecuritiesBinary();

    public void setDescription(CharSequence value);

    public void nullifyDescription();

    public EventMessageInterface nullify();

    public EventMessageInterface reset();

    /**
     * Any RecordInfo is accepted as template; EventMessage copies its local fields only from an
     * EventMessageInfo.
     */
    public EventMessageInterface copyFrom(RecordInfo template);

}
