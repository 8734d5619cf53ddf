/*
 * Runs on the UI thread through TableTask. The effects are cleared before the bubble is hidden, so
 * no effect keeps running on a hidden bubble.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import richard.gamestudio.team.son.PlayerSprite;

/**
 * Hides a player's chat bubble.
 */
class ChatHideTask extends TableTask {
	final PlayerSprite player;

	ChatHideTask(TienLenMienNam_Activity activity, PlayerSprite player) {
		super(activity);
		this.player = player;
	}

	@Override
	void apply() {
		player.message.clearEffects();
		player.message.setVisible(false);
	}
}
