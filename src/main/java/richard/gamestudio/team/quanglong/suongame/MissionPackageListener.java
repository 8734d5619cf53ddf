/*
 * Handles an app-install mission's event. It saves the mission id and target package name to Prefs
 * under "MISSON_ID" and "MISSON_PACKAGENAME" before opening the store page through the dialog.
 */
package richard.gamestudio.team.quanglong.suongame;

import richard.gamestudio.engine.GameListener;
import richard.gamestudio.engine.Prefs;

import unnamed.PackageMission;

class MissionPackageListener  implements GameListener{
	private final PackageMission mission;
	final MissionDialog missionDialog;

	MissionPackageListener(MissionDialog dialog, PackageMission mission) {
		missionDialog = dialog;
		this.mission = mission;
	}

	@Override
	public void onEvent() {
		Prefs.putInt(missionDialog
				.getContext(), "MISSON_ID", mission
				.getId());
		Prefs.putString(missionDialog
				.getContext(), "MISSON_PACKAGENAME",
				mission.getTarget());
		missionDialog.openStore(mission.getTarget());
	}
}
