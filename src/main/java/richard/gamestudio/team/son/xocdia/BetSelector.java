package richard.gamestudio.team.son.xocdia;

import unnamed.ge;
import unnamed.ix;
import unnamed.lq;
import unnamed.ly;

class BetSelector extends ChipSelector {

	final XocDia_Activity activity;

	/**
	 * Keeps the activity reference; onTick adds no per-frame behaviour.
	 */
	BetSelector(XocDia_Activity activity, ge g, ix font,
			int maxAmounts, float x, float y, float width, lq sprite,
			ly layer) {
		super(g, font, maxAmounts, x, y, width, sprite, layer);
		this.activity = activity;
	}

	@Override
	public void onTick(long elapsedTime) {

	}

}
