/*
 * Fills in a missing settlement date on new order requests with the next end-of-day instant in a
 * configured timezone; every other request kind passes through unchanged. The constructor turns
 * the end-of-day text into seconds since midnight. onNewOrderRequest applies those seconds to a
 * per-thread Calendar set to the current time, and moves forward one day when that instant has
 * already passed. The Calendar is a static thread-local shared by all instances on a thread, so
 * each use resets its timezone before reading it.
 */
package lansaren.ember.service.engine.transform;

import lansaren.anvil.util.clock.SystemEpochClock;
import lansaren.anvil.util.parser.TimeParser;
import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderMassCancelRequest;
import lansaren.ember.message.trade.MutableOrderMassStatusRequest;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderReplaceRequest;
import lansaren.ember.message.trade.MutableOrderStatusRequest;
import lansaren.ember.service.OrderRequestTransformer;

import java.util.Calendar;
import java.util.TimeZone;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Calculates settlement date for given date, using given end of day.
 */
@ThreadSafe
class NaiveSettlementDateTransformer implements OrderRequestTransformer {
    private final TimeZone timezone;

    private static final ThreadLocal<Calendar> THREAD_LOCAL_CALENDAR = new ThreadLocal<>();

    private final boolean isReuseMutableRequest;
    private final int endOfDaySecondsSinceMidnight;

    NaiveSettlementDateTransformer(String timezone, String endOfDay, boolean isReuseMutableRequest) {
        this.timezone = TimeZone.getTimeZone(timezone);
        this.endOfDaySecondsSinceMidnight = TimeParser.parseRelaxedTime(endOfDay, 0, endOfDay.length()) / 1000;
        this.isReuseMutableRequest = isReuseMutableRequest;
    }

    /**
     * Get a per-thread temp Calendar instance
     *
     * @return Calendar
     */
    private Calendar getCalendar() {
        Calendar result = THREAD_LOCAL_CALENDAR.get();

        if (result == null) {
            result = Calendar.getInstance(timezone);
            THREAD_LOCAL_CALENDAR.set(result);
        } else {
            // the calendar is shared by all instances on this thread
            result.setTimeZone(timezone);
        }

        return result;
    }

    @Override
    public boolean isReuseMutableRequest() {
        return isReuseMutableRequest;
    }

    @Override
    public void onNewOrderRequest(MutableOrderNewRequest request) {
        if (!request.hasSettlementDate()) { // do not change settlement date if it is set explicitly
            long now = SystemEpochClock.INSTANCE.time();
            Calendar calendar = getCalendar();
            calendar.setTimeInMillis(now);

            // eat milliseconds, so that compare works as-expected
            calendar.set(Calendar.MILLISECOND, 0);

            // Splits the seconds back into clock fields, e.g. 61200 gives second 0, minute 1020 %
            // 60 = 0, hour 17.
            calendar.set(Calendar.SECOND, endOfDaySecondsSinceMidnight % 60);
            calendar.set(Calendar.MINUTE, (endOfDaySecondsSinceMidnight / 60) % 60);
            calendar.set(Calendar.HOUR_OF_DAY, (endOfDaySecondsSinceMidnight / 3600));
            long tradeDate = calendar.getTimeInMillis();

            // Example: now is 17:00:00.500 and the target is 17:00:00.000, so the order rolls to
            // the next day at 17:00. Calendar.add carries over month and year ends.
            if (now > tradeDate) { // Set trade date to next days.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                tradeDate = calendar.getTimeInMillis();
            }

            request.setSettlementDate(tradeDate);
        }
    }

    @Override
    public void onReplaceOrderRequest(MutableOrderReplaceRequest request) {
    }

    @Override
    public void onCancelOrderRequest(MutableOrderCancelRequest request) {
    }

    @Override
    public void onMassCancelOrderRequest(MutableOrderMassCancelRequest request) {
    }

    @Override
    public void onOrderStatusRequest(MutableOrderStatusRequest request) {
    }

    @Override
    public void onMassOrderStatusRequest(MutableOrderMassStatusRequest request) {
    }
}
