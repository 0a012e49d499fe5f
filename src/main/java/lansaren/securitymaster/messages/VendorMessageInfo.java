/*
 * Read-only view of a vendor record: each value has a getter paired with a has* check telling
 * whether it is set. VendorMessage.equals and copyFrom accept any implementation, and clone
 * narrows its return type.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.InstrumentMessageInfo;
import lansaren.timebase.api.messages.trade.OrderType;
import lansaren.timebase.api.messages.trade.TimeInForce;
import lansaren.util.collections.generated.ObjectList;

public interface VendorMessageInfo extends InstrumentMessageInfo {
    CharSequence getName (); 
    boolean hasName ();

    CharSequence getURL (); 
    boolean hasURL ();

    ObjectList<OrderType> getOrderTypes (); 
    boolean hasOrderTypes ();

    ObjectList<TimeInForce> getTimeInForces (); 
    boolean hasTimeInForces ();

    boolean isActive (); 
    boolean hasIsActive ();

    CharSequence getPluginID (); 
    boolean hasPluginID ();

    CharSequence getShortName (); 
    boolean hasShortName ();

    VendorMessageInfo clone ();
}
