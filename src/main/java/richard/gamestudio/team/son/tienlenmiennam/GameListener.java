/*
 * onEvent only posts run to the UI thread. There, run looks up the local player's seat by id and
 * sets it to localPlayerInfo.money.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import richard.gamestudio.team.son.PlayerSprite;

/**
 * Hears of a change of the local player's money (a charge) and shows it on his seat.
 */
class GameListener implements richard.gamestudio.engine.GameListener, Runnable {
	final TienLenMienNam_Activity activity;

	GameListener(TienLenMienNam_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent() {
		activity.runOnUiThread(this);
	}

	@Override
	public void run() {
		PlayerSprite ps = activity.findPlayer(activity.localPlayerInfo.id);
		// Nothing happens while the local player has no seat.
		if (ps != null) {
			ps.setBalance(activity.localPlayerInfo.money);
		}
	}
}
