/*
 * Reads GameHelper.missions only when it runs, so the dialog lists whatever the last 1091 packet
 * stored, or an empty list if none has arrived.
 */
package richard.gamestudio.bigxuonline;

import android.widget.RelativeLayout;

import richard.gamestudio.team.quanglong.suongame.MissionDialog;

/**
 * Runs 3 s after the mission request: enables the missions button again and opens the missions
 * the server sent.
 */
class MissionOpener implements Runnable {
	final ChooseGameActivity activity;

	MissionOpener(ChooseGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		((RelativeLayout) activity.findViewById(R.id.layout_mission)).setEnabled(true);
		new MissionDialog(activity, GameHelper.missions).show();
	}
}
