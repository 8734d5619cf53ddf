/*
 * Does for the room screen what ChargingOpener does for the lobby. The lists are read at run time,
 * so it shows the latest 519 options, or empty lists before any have arrived.
 */
package richard.gamestudio.bigxuonline;

import android.widget.ImageView;

import richard.gamestudio.team.quanglong.suongame.ChargingDialog;

/**
 * Runs 3 s after the room screen's charging request: enables the button again and opens the
 * charging dialog with the options the server sent.
 */
class RoomChargingOpener implements Runnable {
	final ChooseRoomActivity activity;

	RoomChargingOpener(ChooseRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		((ImageView) activity.findViewById(R.id.btn_charging)).setEnabled(true);
		new ChargingDialog(activity, GameHelper.smsItems, GameHelper.cardItems).show();
	}
}
