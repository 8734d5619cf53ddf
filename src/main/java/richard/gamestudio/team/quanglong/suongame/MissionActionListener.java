/*
 * Starts a share-link mission when the mission fires its listener. It passes the mission's title,
 * caption, description and target to BaseStudioActivity.shareLink with a MissionActionCallback
 * holding the action id. A fresh CallbackManager is created on each event.
 */
package richard.gamestudio.team.quanglong.suongame;

import com.facebook.CallbackManager;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.GameListener;

import unnamed.ActionMission;

class MissionActionListener implements GameListener{
	private final ActionMission mission;
	private final int action;
	final MissionDialog missionDialog;
	
	 MissionActionListener(MissionDialog dialog,ActionMission mission,int action){
		this.missionDialog = dialog;
		this.mission = mission;
		this.action=action;
	}

	@Override
	public void onEvent() {
		BaseStudioActivity.shareLink(
				mission.getTitle(),
				mission.getCaption(),
				mission.getDescription(),
				mission.getTarget(),
				new MissionActionCallback(this,
						action), CallbackManager.Factory.create());
	}
};
