/*
 * Adds the write side to VendorMessageInfo: a setter and a nullify method for each value, nullify
 * returning it to unset. nullify, reset and copyFrom are redeclared returning this interface, so
 * calls chain without a cast; setters take ObjectArrayList where getters return ObjectList.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.InstrumentMessageInterface;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.messages.trade.OrderType;
import lansaren.timebase.api.messages.trade.TimeInForce;
import lansaren.util.collections.generated.ObjectArrayList;

public interface VendorMessageInterface extends VendorMessageInfo, InstrumentMessageInterface {
    void setName (CharSequence value);
    void nullifyName ();

    void setURL (CharSequence value);
    void nullifyURL ();

    void setOrderTypes (ObjectArrayList<OrderType> value);
    void nullifyOrderTypes ();

    void setTimeInForces (ObjectArrayList<TimeInForce> value);
    void nullifyTimeInForces ();

    void setIsActive (boolean value);
    void nullifyIsActive ();

    void setPluginID (CharSequence value);
    void nullifyPluginID ();

    void setShortName (CharSequence value);
    void nullifyShortName ();

    VendorMessageInterface nullify ();
    VendorMessageInterface reset ();

    VendorMessageInterface copyFrom(RecordInfo template);
}
