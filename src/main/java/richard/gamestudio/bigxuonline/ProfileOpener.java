/*
 * Passes the myInfo object as it stands when this runs, so the dialog shows the balances known at
 * that moment.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.team.quanglong.suongame.PlayerInfoDialog;

/**
 * Opens the logged-in player's own info.
 */
class ProfileOpener implements Runnable {
	final ChooseGameActivity activity;

	ProfileOpener(ChooseGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new PlayerInfoDialog(activity, BaseStudioActivity.myInfo).show();
	}
}
