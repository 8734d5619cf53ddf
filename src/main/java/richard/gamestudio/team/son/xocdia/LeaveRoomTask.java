/*
 * Takes the player out of the table: it sends command 928 to the server, then starts the
 * room-choice screen with one of seven enter animations chosen through Utils.randomInt, finishes
 * this activity and asks for garbage collection. exitToLobby runs it on the UI thread.
 */
package richard.gamestudio.team.son.xocdia;

import android.content.Intent;

import richard.gamestudio.bigxuonline.ChooseRoomActivity;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.Utils;

class LeaveRoomTask implements Runnable {

	final XocDia_Activity activity;

	LeaveRoomTask(XocDia_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.connection.send(new Packet((short) 928));
		Intent i = new Intent(BaseStudioActivity.instance,
				ChooseRoomActivity.class);
		// CLEAR_TOP clears activities stacked above an existing room-choice screen instead of
		// adding another on top.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(i);
		int transitions[] = { R.anim.fade_in, R.anim.push_left_in,
				R.anim.push_right_in, R.anim.slide_down, R.anim.zoom_in,
				R.anim.push_bot_in, R.anim.push_top_in, };
		activity.overridePendingTransition(transitions[Utils.randomInt(0,
				transitions.length)], R.anim.move);
		activity.finish();
		System.gc();
		Runtime.getRuntime().gc();
	}
}
