/*
 * A ScaleEffect built with Colors.getInstance(); its finish calls activity.resetRound, so the
 * round reset waits until the banner's scale has finished.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import unnamed.Colors;
import unnamed.ScaleEffect;
import unnamed.ey;

/**
 * Pops the banner up at the end of a round; when it is done the cards leave the table.
 */
class BannerPopEffect extends ScaleEffect {
	final TienLenMienNam_Activity activity;

	BannerPopEffect(TienLenMienNam_Activity activity, float duration, float from, float to) {
		super(duration, from, to, Colors.getInstance());
		this.activity = activity;
	}

	@Override
	protected void onModifierFinished(ey banner) {
		activity.resetRound();
	}
}
