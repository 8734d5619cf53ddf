/*
 * Extends Table with the tap hook: the tapped chip's index becomes the activity's selectedLevel,
 * after ChipSelector has already made it the selected index.
 */
package richard.gamestudio.team.son.duangua;

import unnamed.Font;
import unnamed.FontHandle;
import unnamed.ge;
import unnamed.lq;

/**
 * The table's chip levels: a tap makes the chip the level of the next bets.
 */
class TableSprite extends Table {
	final DuaNgua_Activity activity;

	TableSprite(DuaNgua_Activity activity, ge stage, FontHandle font, float x, float y, lq chips,
			Font vbom) {
		super(stage, font, x, y, chips, vbom);
		this.activity = activity;
	}

	@Override
	protected void onSelected(int index) {
		activity.selectedLevel = index;
	}
}
