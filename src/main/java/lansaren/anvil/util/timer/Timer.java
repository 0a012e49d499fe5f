package lansaren.anvil.util.timer;

import lansaren.anvil.util.annotation.Timestamp;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Schedules timer events.
 *
 * @see ExclusiveTimer
 */
public interface Timer {

	/**
	 * Schedules timer event.
	 *
	 * The same callback instance could be scheduled for different timestamps simultaneously.
	 * The same callback with the same cookie could be scheduled for the same timestamp multiple times.
	 * The callback will be invoked for each scheduled event individually.
	 *
	 * @param timestamp the time of first scheduled event
	 * @param callback scheduled callback
	 * @param cookie the cookie associated with scheduled event, may be {@code null}
	 * @param <Cookie> the type of the cookie
	 * @return cancelable timer job
	 */
	<Cookie> TimerJob schedule(@Timestamp long timestamp, @Nonnull TimerCallback<? super Cookie> callback, @Nullable Cookie cookie);
}
