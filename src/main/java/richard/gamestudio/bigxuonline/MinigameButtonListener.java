/*
 * The entry is fixed when the button is wired, so a button always runs the same game's listener,
 * whatever the list order.
 */
package richard.gamestudio.bigxuonline;

import android.view.View;

import richard.gamestudio.team.nguyen.GameItem;

/**
 * A tap on a minigame button runs its entry's listener.
 */
class MinigameButtonListener implements View.OnClickListener {
	final ChooseGameActivity activity;
	private final GameItem item;

	MinigameButtonListener(ChooseGameActivity activity, GameItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		item.listener.onEvent();
	}
}
