package lansaren.anvil.util.timer;

import lansaren.anvil.util.annotation.Timestamp;

/**
 * A scheduled timer job.
 *
 * @see Timer
 */
public interface TimerJob {

	/**
	 * Cancels scheduled job.
	 */
	void cancel();

	/**
	 * Returns whether timer job is scheduled.
	 *
	 * @return {@code true} if timer job is scheduled or {@code false} otherwise
	 */
	boolean isScheduled();

	/**
	 * This value is not reset when the job runs or is cancelled.
	 */
	@Timestamp
	long getTimestamp();
}
