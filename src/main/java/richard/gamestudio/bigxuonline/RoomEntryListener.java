/*
 * Both values go into ChooseRoomActivity's statics before navigating. The room screen reads
 * roomType to filter the 805 room list and activityClass to open the table screen after a
 * successful join, so both must be set first.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.engine.GameListener;

/**
 * A lobby entry of a game with a table screen: chooses the game and its table screen, then opens
 * the room picker.
 */
class RoomEntryListener implements GameListener {
	final ChooseGameActivity activity;
	private final short roomType;
	private final Class activityClass;

	RoomEntryListener(ChooseGameActivity activity, short roomType, Class activityClass) {
		this.activity = activity;
		this.roomType = roomType;
		this.activityClass = activityClass;
	}

	@Override
	public void onEvent() {
		ChooseRoomActivity.roomType = roomType;
		ChooseRoomActivity.activityClass = activityClass;
		activity.navigateTo(ChooseRoomActivity.class);
	}
}
