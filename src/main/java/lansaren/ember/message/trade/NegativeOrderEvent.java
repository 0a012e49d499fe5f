/*
 * Declares three optional refusal details, a text reason and two int reject codes, each paired
 * with a has-method, and narrows copy() to this interface.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.gflog.Loggable;

/** An event that refuses what a request asked for. */
public interface NegativeOrderEvent extends OrderEvent, Loggable, Copyable {

    @Optional
    CharSequence getReason();

    boolean hasReason();

    @Optional
    int getLansarenRejectCode();

    boolean hasLansarenRejectCode();

    @Optional
    int getVendorRejectCode();

    boolean hasVendorRejectCode();

    @Override
    NegativeOrderEvent copy();
}
