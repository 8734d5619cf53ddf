package richard.gamestudio.team.son.tienlenmiennam;

import unnamed.ImageFrame;
import unnamed.SoundClip;
import unnamed.ly;

/**
 * Sorts the hand the next of the three ways (by rank, by suit, sets first).
 */
class SkipButton extends ActionButton {
	private int sortMode;

	SkipButton(TienLenMienNam_Activity activity, SoundClip sound, int delay, float x, float y, ImageFrame region, ly vbo) {
		super(activity, sound, delay, x, y, region, vbo);
	}

	@Override
	public void onClick() {
		activity.applySortMode(++sortMode);
	}
}
