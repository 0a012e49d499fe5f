/*
 * Lists the order parameters an entry request carries beyond OrderRequest: parent links, prices,
 * quantities, quote id, time in force, expiry and currency. All but time in force are optional,
 * and each getter pairs with a has-method that tells whether the value is set.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.gflog.Loggable;

public interface OrderEntryRequest extends OrderRequest, Loggable, Copyable {

    @Optional
    CharSequence getParentOrderId();

    boolean hasParentOrderId();

    @Optional
    @Alphanumeric
    long getParentSourceId();

    boolean hasParentSourceId();

    @Optional
    @Decimal
    long getLimitPrice();

    boolean hasLimitPrice();

    @Optional
    @Decimal
    long getStopPrice();

    boolean hasStopPrice();

    @Optional
    @Decimal
    long getPegDifference();

    boolean hasPegDifference();

    @Optional
    @Decimal
    long getDiscretionOffset();

    boolean hasDiscretionOffset();

    @Optional
    CharSequence getQuoteId();

    boolean hasQuoteId();

    @Optional
    @Decimal
    long getMinQuantity();

    boolean hasMinQuantity();

    @Optional
    @Decimal
    long getDisplayQuantity();

    boolean hasDisplayQuantity();

    /**
     * The only field this interface marks required.
     */
    @Required
    TimeInForce getTimeInForce();

    boolean hasTimeInForce();

    @Optional
    @Timestamp
    long getExpireTime();

    boolean hasExpireTime();

    @Optional
    @Alphanumeric
    long getCurrency();

    boolean hasCurrency();

    @Override
    OrderEntryRequest copy();
}
