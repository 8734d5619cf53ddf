/*
 * While turnSecondsLeft is above zero, each tick takes one from it and calls startCountdown(1) on
 * the current player's seat, if there is one. At zero a tick does nothing.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import unnamed.DelayedAction;
import unnamed.TimerCallback;

/**
 * Every second of a turn: one second less on the turn's clock, and a beat of the turn marker.
 */
class TurnTimerCallback implements TimerCallback {
	final TienLenMienNam_Activity activity;

	TurnTimerCallback(TienLenMienNam_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimePassed(DelayedAction timer) {
		if (activity.turnSecondsLeft > 0) {
			activity.turnSecondsLeft--;
			if (activity.currentPlayer != null) {
				activity.currentPlayer.startCountdown(1);
			}
		}
	}
}
