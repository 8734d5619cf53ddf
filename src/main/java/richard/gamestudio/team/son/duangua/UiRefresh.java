/*
 * Runs as a posted Runnable: sends packet 928 on the activity's connection, opens
 * ChooseRoomActivity and finishes this activity.
 */
package richard.gamestudio.team.son.duangua;

import android.content.Intent;

import richard.gamestudio.bigxuonline.ChooseRoomActivity;
import richard.gamestudio.engine.Packet;

/**
 * Leaves the table: tells the server (928) and goes back to the room list.
 */
class UiRefresh implements Runnable {
	final DuaNgua_Activity activity;

	UiRefresh(DuaNgua_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.connection.send(new Packet((short) 928));
		Intent i = new Intent(activity, ChooseRoomActivity.class);
		// With CLEAR_TOP, an existing room list has the activities above it finished, rather than
		// a new copy being stacked on top.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(i);
		activity.finish();
	}
}
