/*
 * Each money event calls the room screen's refreshGold; ChargingListener inherits this unchanged.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.engine.GameListener;

/**
 * Shows the new gold when the player's money changes.
 */
class RoomUpdateListener implements GameListener {
	final ChooseRoomActivity activity;

	RoomUpdateListener(ChooseRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent() {
		activity.refreshGold();
	}
}
