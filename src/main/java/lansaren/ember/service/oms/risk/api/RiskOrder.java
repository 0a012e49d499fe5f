/*
 * Extends Order with a settlement date, a settlement type and a DMA flag used in risk checks.
 * copyFrom fills the settlement fields from an OrderNewRequest and clear resets all three, so one
 * instance can be reused across orders as long as it is cleared before each copy.
 */
package lansaren.ember.service.oms.risk.api;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.service.data.Order;

import javax.annotation.Nullable;

/**
 * Contains information about orders available for risk checks.
 */
public class RiskOrder extends Order {
    /**
     * Long.MIN_VALUE marks an unspecified date. copyFrom overwrites it with the request's value as
     * received.
     */
    @Timestamp
    private long                            settlementDate = Long.MIN_VALUE;

    /**
     * Reusable buffer with an initial capacity of 16. It is appended to in copyFrom and emptied in
     * clear.
     */
    private final AsciiStringBuilder        settlementType = new AsciiStringBuilder(16);

    private boolean                               isDMA;
    
    public boolean isDMA() {
        return isDMA;
    }

    public void setDMA(boolean DMA) {
        isDMA = DMA;
    }

    /**
     * Returns the requested settlement date, or {@link Long#MIN_VALUE} if it is not specified.
     */
    @Timestamp
    public long                                 getSettlementDate() {
        return settlementDate;
    }


    /**
     * Order requested settlement type.
     */
    @Nullable
    public CharSequence                         getSettlementType() {
        // Returns the internal buffer itself, so the returned text changes when the order is
        // cleared or refilled. An empty buffer is reported as null.
        return !CharSequenceUtil.isEmptyOrNull(settlementType) ? settlementType : null;
    }

    @Override
    public void copyFrom(OrderNewRequest request) {
        super.copyFrom(request);
        settlementDate = request.getSettlementDate();
        // The buffer must already be empty, otherwise append would add the new type after the
        // previous one.
        assert settlementType.length() == 0;
        if (request.hasSettlementType())
            settlementType.append(request.getSettlementType());
    }

    @Override
    public void clear() {
        super.clear();
        settlementDate = Long.MIN_VALUE;
        settlementType.clear();
        // copyFrom does not set isDMA, so the flag has to be set through setDMA after copying.
        isDMA = false;
    }
}
