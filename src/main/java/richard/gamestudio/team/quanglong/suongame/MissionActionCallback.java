/*
 * Claims the reward of the mission action given at construction by calling requestReward on the
 * mission dialog reached through its listener.
 */
package richard.gamestudio.team.quanglong.suongame;

import richard.gamestudio.engine.GameListener;

/**
 * Runs when an action mission's share has succeeded: claims the mission's reward.
 */
class MissionActionCallback implements GameListener {
	final MissionActionListener listener;
	private final int action;

	MissionActionCallback(MissionActionListener listener, int action) {
		this.listener = listener;
		this.action = action;
	}

	@Override
	public void onEvent() {
		listener.missionDialog.requestReward(action);
	}
}
