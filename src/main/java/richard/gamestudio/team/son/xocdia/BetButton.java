/*
 * A bet slot that, on tap, bets the chip value currently selected, or, when the player's money is
 * below that chip, moves the selector to an affordable chip and places no bet.
 */
package richard.gamestudio.team.son.xocdia;

import unnamed.eb;
import unnamed.ix;
import unnamed.lp;
import unnamed.ly;

class BetButton extends BetArea {

	final XocDia_Activity activity;

	BetButton(XocDia_Activity activity, eb stage, int index, float x, float y,
			lp sprite, ly vbom, ix font) {
		super(stage, index, x, y, sprite, vbom, font);
		this.activity = activity;
	}

	@Override
	public void onClick(int buttonIndex) {
		// Example: with chips 1k, 5k and 10k, money 7k and 10k selected, the loop leaves maxIndex
		// at 1. When no chip is affordable, it stays at 0.
		if (activity.myPlayer.info.money < activity.chipValues[activity.betSelector
				.getSelectedIndex()]) {
			int maxIndex = 0;
			for (int i = 0; i < activity.chipValues.length; i++) {
				if (activity.myPlayer.info.money >= activity.chipValues[i])
					maxIndex = i;
			}
			activity.betSelector.setSelectedIndex(maxIndex);
		} else {
			activity.placeBet(buttonIndex, activity.chipValues[activity.betSelector
					.getSelectedIndex()]);
		}

	}
}
