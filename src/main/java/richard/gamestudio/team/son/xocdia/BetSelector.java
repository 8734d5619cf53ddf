/*
 * Chip selector bound to the game activity; it stores the activity and overrides the per-tick hook
 * so that it does nothing.
 */
package richard.gamestudio.team.son.xocdia;

import unnamed.ge;
import unnamed.ix;
import unnamed.lq;
import unnamed.ly;

class BetSelector extends ChipSelector {

	final XocDia_Activity activity;

	BetSelector(XocDia_Activity activity, ge scene, ix font,
			int count, float x, float y, float step, lq sprite,
			ly vbom) {
		super(scene, font, count, x, y, step, sprite, vbom);
		this.activity = activity;
	}

	@Override
	public void onTick(long elapsedTime) {

	}

}
