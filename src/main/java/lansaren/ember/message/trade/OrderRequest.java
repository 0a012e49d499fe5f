/*
 * Defines the fields shared by order requests: identification, side, quantity and type, ownership
 * details and instructions, each read through a getter paired with a has-check. Required and
 * Optional annotations mark which fields must be set, and copy is narrowed to return this type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.dfp.Decimal;
import lansaren.gflog.Loggable;

public
interface OrderRequest
    extends
        TradeApiRequest,
        Loggable,
        Copyable
{

    /*
     * Order Identification.
     */

    @Required
    CharSequence    getOrderId                  ();

    boolean         hasOrderId                  ();

    /*
     * Order Specification.
     */

    @Required
    Side            getSide                     ();

    boolean         hasSide                     ();


    /**
     * Quantity is an optional long annotated as Decimal, and since a long cannot be null,
     * hasQuantity is the interface's way to report whether one is present.
     */
    @Optional
    @Decimal
    long            getQuantity                 ();

    boolean         hasQuantity                 ();


    @Required
    OrderType       getOrderType                ();

    boolean         hasOrderType                ();


    /*
     * Order Ownership.
     */

    @Optional
    CharSequence    getAccount                  ();

    boolean         hasAccount                  ();


    @Optional
    CharSequence    getParty                    ();

    boolean         hasParty                    ();


    @Optional
    CharSequence    getClearingBroker           ();

    boolean         hasClearingBroker           ();


    @Optional
    CharSequence    getClearingAccount          ();

    boolean         hasClearingAccount          ();


    @Optional
    CharSequence    getTraderId                 ();

    boolean         hasTraderId                 ();


    @Optional
    CharSequence    getTraderGroup              ();

    boolean         hasTraderGroup              ();

    /*
     * Order Instructions.
     */

    @Optional
    @Alphanumeric
    long            getExchangeId               ();

    /**
     * The exchange ID is a long annotated as Alphanumeric, so, as with quantity, its presence is
     * reported only through this check.
     */
    boolean         hasExchangeId               ();


    @Required
    int             getFlags                    ();

    boolean         hasFlags                    ();


    /*
     * Narrowing clauses.
     */

    @Override
    OrderRequest            copy ();
}
