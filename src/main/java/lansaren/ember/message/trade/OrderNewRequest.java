/*
 * Declares an order entry request for a new order that adds five optional fields, each read
 * through a getter paired with a has-check, and narrows copy to this type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.gflog.Loggable;

public
interface OrderNewRequest
    extends
        OrderEntryRequest,
        Loggable,
        Copyable
{

    @Optional
    CharSequence    getUserData                 ();

    boolean         hasUserData                 ();


    @Optional
    CharSequence    getModuleKey                ();

    boolean         hasModuleKey                ();


    @Optional
    CharSequence    getPortfolioKey             ();

    boolean         hasPortfolioKey             ();


    /**
     * A long cannot be null, so hasSettlementDate is the only way this interface shows whether the
     * timestamp carries a value.
     */
    @Optional
    @Timestamp
    long            getSettlementDate           ();

    boolean         hasSettlementDate           ();


    @Optional
    CharSequence    getSettlementType           ();

    boolean         hasSettlementType           ();


    /*
     * Narrowing clauses.
     */

    @Override
    OrderNewRequest         copy ();
}
