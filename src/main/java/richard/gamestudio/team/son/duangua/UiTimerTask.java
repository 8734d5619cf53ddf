/*
 * Subclasses put their scene work in onTime; run is called on the Timer's thread and only hands
 * onTime to the UI thread.
 */
package richard.gamestudio.team.son.duangua;

import java.util.TimerTask;

/**
 * A task of the table's timer whose work runs on the UI thread, where the scene changes.
 */
abstract class UiTimerTask extends TimerTask {
	final DuaNgua_Activity activity;

	UiTimerTask(DuaNgua_Activity activity) {
		this.activity = activity;
	}

	abstract void onTime();

	@Override
	public void run() {
		activity.runOnUiThread(this::onTime);
	}
}
