package lansaren.anvil.util.timer;

import lansaren.anvil.util.annotation.Timestamp;

import javax.annotation.Nullable;

/**
 * Timer callback.
 *
 * @param <Cookie> the type of the cookie
 *
 * @see Timer
 */
@FunctionalInterface
public interface TimerCallback<Cookie> {

	/**
	 * Special value that could be returned from {@link #onTimer(long, Object)} to indicates that the task should not be scheduled for next time.
	 */
	@Timestamp
	long DO_NOT_RESCHEDULE = Long.MIN_VALUE;

	/**
	 * Reacts on timer event.
	 *
	 * The time of next scheduled event should be after the current time.
	 *
	 * @param now the current time
	 * @param cookie the cookie passed to {@link Timer#schedule(long, TimerCallback, Object)}, may be {@code null}
	 * @return the time of next scheduled event or {@link #DO_NOT_RESCHEDULE} if the task should not be scheduled for next time
	 */
	@Timestamp
	long onTimer(@Timestamp long now, @Nullable Cookie cookie);
}
