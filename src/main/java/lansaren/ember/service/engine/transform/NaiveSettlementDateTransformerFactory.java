package lansaren.ember.service.engine.transform;

import lansaren.anvil.util.Factory;
import lansaren.anvil.util.annotation.Optional;
import lansaren.ember.service.OrderRequestTransformer;

/**
 * Creates a new NaiveSettlementDateTransformer
 */
public class NaiveSettlementDateTransformerFactory implements Factory<OrderRequestTransformer> {

    /**
     * With the defaults, a new order settles at the next 5 pm New York time at or after its
     * arrival.
     */
    @Optional
    String timezone = "America/New_York";
    @Optional
    String endOfDay = "17:00:00";
    @Optional
    boolean isReuseMutableRequest = true;

    /**
     * Set the timezone, e.g. "America/New_York".  The timezone is used in order
     * to calculate the date component of the settlement date.
     * @param timezone Timezone
     */
    public void setTimezone(String timezone) {
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise.
        this.timezone = timezone;
    }

    /**
     * Set the EndOfDay time, e.g. "17:00:00"; in
     * terms of the timezone.  This EndOfDay is used in order
     * to calculate the time component of the settlement date.
     *
     * @param endOfDay String
     */
    public void setEndOfDay(String endOfDay) {
        this.endOfDay = endOfDay;
    }

    public void setReuseMutableRequest(boolean reuseMutableRequest) {
        isReuseMutableRequest = reuseMutableRequest;
    }

    @Override
    public OrderRequestTransformer create() {
        // Settings are read once here; setter calls after create do not affect transformers
        // already built.
        return new NaiveSettlementDateTransformer(timezone, endOfDay, isReuseMutableRequest);
    }
}
