/*
 * Each call takes 1000 from activity.remainingTime, never going below zero, shows the whole
 * seconds left, and moves the progress wheel.
 */
package richard.gamestudio.team.son.duangua;

import unnamed.DelayedAction;
import unnamed.TimerCallback;

/**
 * Once a second: the seconds left of the betting window and the wheel's progress through it.
 */
class TickerTask implements TimerCallback {
	final DuaNgua_Activity activity;

	TickerTask(DuaNgua_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimePassed(DelayedAction timer) {
		activity.remainingTime = Math.max(0, activity.remainingTime - 1000);
		// At zero the label goes blank rather than showing 0.
		activity.timerLabel.setText(activity.remainingTime > 0 ? String.valueOf(activity.remainingTime / 1000) : "");
		if (activity.betPhaseTime > 0) {
			// Degrees done so far: with betPhaseTime 20000 and remainingTime 5000, this is 360 -
			// 360 * 5000 / 20000 = 270. The guard above keeps a betPhaseTime of zero out of the
			// division.
			activity.lastProgress = 360 - 360 * activity.remainingTime / activity.betPhaseTime;
			activity.progressWheel.setProgress(activity.lastProgress);
		}
	}
}
