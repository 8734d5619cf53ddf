/*
 * Writes to static text views of ChooseGameActivity, so it must run on the UI thread once those
 * views exist. Gold shows myInfo.money and berries shows myInfo.chips.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.engine.BaseStudioActivity;

/**
 * Shows the logged-in player's name, gold and berries in the lobby.
 */
class UserInfoRunnable implements Runnable {
	final ChooseGameActivity activity;

	UserInfoRunnable(ChooseGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ChooseGameActivity.nameText.setText(BaseStudioActivity.myInfo.name);
		ChooseGameActivity.goldText.setText(String.valueOf(BaseStudioActivity.myInfo.money));
		ChooseGameActivity.berriesText.setText(String.valueOf(BaseStudioActivity.myInfo.chips));
	}
}
