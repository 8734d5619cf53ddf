/*
 * Maps a HUD button index to the dialog or action it opens, on the UI thread, and is the settings
 * dialog's change callback.
 */
package richard.gamestudio.team.son;

import java.util.ArrayList;

import richard.gamestudio.bigxuonline.ChooseRoomActivity;
import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.engine.GameListener;
import richard.gamestudio.team.nguyen.TopPlayersDialog;
import richard.gamestudio.team.quanglong.suongame.BetDialog;
import richard.gamestudio.team.quanglong.suongame.ChatDialog;
import richard.gamestudio.team.quanglong.suongame.ListDialog;
import richard.gamestudio.team.quanglong.suongame.SettingDialog;
import richard.gamestudio.team.son.baucua.TableHud;

/**
 * Opens, on the UI thread, what a HUD button of a card table stands for: the top players, the
 * chat, the table's chat log, the settings (a change takes effect at once), leaving the table
 * and, for the host, the table bet.
 */
class HudMenuListener implements TableHud.MenuListener, GameListener {
	final SonBaseBaiActivity activity;

	HudMenuListener(SonBaseBaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuItem(final int index) {
		// Dialogs are created on the UI thread, whatever thread delivers the menu event.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				open(index);
			}
		});
	}

	void open(int index) {
		switch (index) {
		case 0:
			new TopPlayersDialog(activity, ChooseRoomActivity.roomType).show();
			break;
		case 1:
			new ChatDialog(activity).show();
			break;
		case 2:
			// A copy, so the dialog's list stays fixed if the chat log grows while it is open.
			new ListDialog(activity, new ArrayList<String>(GameHelper.chatLog)).show();
			break;
		case 3:
			SettingDialog settings = new SettingDialog(activity);
			// All three switches share this listener, so any change resumes the game through
			// onResumeGame.
			settings.musicCallback = settings.soundCallback = settings.vibrateCallback = this;
			settings.show();
			break;
		case 4:
			activity.onBackPressed();
			break;
		default:
			// Index 5 and any other unknown index land here; the OK listener reads the amount when
			// pressed, and the dialog is kept on the activity.
			final BetDialog bet = new BetDialog(activity, 1, activity.localPlayerInfo.money, activity.tableState.bet);
			bet.okListener = () -> activity.sendBetAmount(bet.getAmount());
			activity.betDialog = bet;
			bet.show();
		}
	}

	/** A setting changed. */
	@Override
	public void onEvent() {
		activity.onResumeGame();
	}
}
