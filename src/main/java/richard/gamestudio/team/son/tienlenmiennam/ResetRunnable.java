/*
 * Exits like the race table does: packet 928, then the room picker with CLEAR_TOP, then finish.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import android.content.Intent;

import richard.gamestudio.bigxuonline.ChooseRoomActivity;
import richard.gamestudio.engine.Packet;

/**
 * Leaves the table for the room picker.
 */
class ResetRunnable implements Runnable {
	final TienLenMienNam_Activity activity;

	ResetRunnable(TienLenMienNam_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The packet handler is cleared first, so packets that arrive during the exit reach no
		// handler of this table.
		activity.networkClient.packetHandler = null;
		activity.networkClient.send(new Packet((short) 928));
		activity.startActivity(new Intent(activity, ChooseRoomActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		activity.finish();
	}
}
