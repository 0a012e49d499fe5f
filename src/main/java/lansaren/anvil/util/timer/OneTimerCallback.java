package lansaren.anvil.util.timer;

/**
 * A specialized version of {@link TimerCallback} that never reschedules itself (always returning {@link TimerCallback#DO_NOT_RESCHEDULE}).
 *
 * @param <Cookie> the type of the cookie
 *
 * @see ExclusiveTimer
 */
@FunctionalInterface
public interface OneTimerCallback<Cookie> extends TimerCallback<Cookie> {

	@Override
	default long onTimer(final long now, final Cookie cookie) {
		// If this throws, the timer still returns the task to the pool.
		onTimerOnce(now, cookie);
		// The timers compare against this value and release the task instead of queueing it again.
		return DO_NOT_RESCHEDULE;
	}

	/**
	 * Reacts on timer event.
	 *
	 * @param now the current time
	 * @param cookie the cookie passed to {@link Timer#schedule(long, TimerCallback, Object)}, may be {@code null}
	 */
	void onTimerOnce(long now, Cookie cookie);
}
