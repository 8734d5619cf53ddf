/*
 * Goes back to the lobby screen and leaves the session open, unlike the lobby's own exit, which
 * disconnects.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.engine.GameListener;

/**
 * Confirming the room screen's exit dialog goes back to the lobby.
 */
class RoomExitListener implements GameListener {
	final ChooseRoomActivity activity;

	RoomExitListener(ChooseRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent() {
		activity.navigateTo(ChooseGameActivity.class);
	}
}
