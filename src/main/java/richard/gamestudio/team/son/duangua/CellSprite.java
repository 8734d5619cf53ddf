/*
 * Turns a tap into a bet of the currently selected chip value on this cell's index.
 */
package richard.gamestudio.team.son.duangua;

import unnamed.Font;
import unnamed.FontHandle;
import unnamed.ImageFrame;

/**
 * A cell of the table's board: a tap bets the chosen chip on its pair, if the balance covers it.
 */
class CellSprite extends Cell {
	final DuaNgua_Activity activity;

	CellSprite(DuaNgua_Activity activity, int index, float x, float y, FontHandle font,
			int maxCharacters, ImageFrame region, Font vbom) {
		super(index, x, y, font, maxCharacters, region, vbom);
		this.activity = activity;
	}

	@Override
	void onBet() {
		long amount = activity.chipValues[activity.selectedLevel];
		// All four conditions must hold. allows checks the player's new total on this cell, for
		// example 300 already bet plus a 100 chip, so 400 is tested.
		if (activity.betsOpen && activity.myPlayer != null && activity.myPlayer.info.money >= amount
				&& allows(activity.betAmounts[index] + amount)) {
			// The local record grows before sendBets, so whatever sendBets does is done with the
			// amount already included.
			activity.betAmounts[index] += amount;
			activity.sendBets();
		}
	}
}
