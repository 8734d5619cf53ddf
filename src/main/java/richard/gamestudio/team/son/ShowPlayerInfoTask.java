/*
 * Builds a player info dialog, stores it on the activity's playerInfoDialog field and shows it
 * when run.
 */
package richard.gamestudio.team.son;

import android.content.Context;

import richard.gamestudio.team.quanglong.suongame.PlayerInfoDialog;

import unnamed.PlayerInfo;

/**
 * Shows a player's details on the UI thread.
 */
class ShowPlayerInfoTask implements Runnable {
	final SonBaseBaiActivity activity;
	final Context context;
	final PlayerInfo player;

	ShowPlayerInfoTask(SonBaseBaiActivity activity, Context context, PlayerInfo player) {
		this.activity = activity;
		this.context = context;
		this.player = player;
	}

	@Override
	public void run() {
		// Kept on the activity, replacing any dialog stored there before.
		activity.playerInfoDialog = new PlayerInfoDialog(context, player);
		activity.playerInfoDialog.show();
	}
}
