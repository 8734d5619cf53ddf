/*
 * Each money event calls the lobby's refreshUserInfo; the event carries no data, and the call runs
 * on whichever thread fires it.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.engine.GameListener;

/**
 * Refreshes the lobby's player info when the player's money changes.
 */
class GameEventListener implements GameListener {
	final ChooseGameActivity activity;

	GameEventListener(ChooseGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent() {
		activity.refreshUserInfo();
	}
}
