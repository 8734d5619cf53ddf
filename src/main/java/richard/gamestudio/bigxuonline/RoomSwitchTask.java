/*
 * Replaces the table adapter's items with an empty list; as a view update, it must run on the UI
 * thread.
 */
package richard.gamestudio.bigxuonline;

import java.util.ArrayList;

/**
 * After the list scrolled past the last table of a room: clears the tables of the old room.
 */
class RoomSwitchTask implements Runnable {
	final ChooseRoomActivity activity;

	RoomSwitchTask(ChooseRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.tableAdapter.setItems(new ArrayList());
	}
}
