/*
 * Writes myInfo.money as a plain decimal string into the room screen's gold view; it touches a
 * view, so it must run on the UI thread.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.engine.BaseStudioActivity;

/**
 * Shows the player's gold on the room screen.
 */
class GoldRefreshTask implements Runnable {
	final ChooseRoomActivity activity;

	GoldRefreshTask(ChooseRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.goldText.setText(String.valueOf(BaseStudioActivity.myInfo.money));
	}
}
