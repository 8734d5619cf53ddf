/*
 * sortMode starts at 0 and is raised before each call, so the first click passes 1, the next 2,
 * then 3 and so on; applySortMode decides what each number means.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import unnamed.ImageFrame;
import unnamed.SoundClip;
import unnamed.ly;

/**
 * Sorts the hand the next of the three ways (by rank, by suit, sets first).
 */
class SortButton extends ActionButton {
	private int sortMode;

	SortButton(TienLenMienNam_Activity activity, SoundClip sound, int delay, float x, float y, ImageFrame region, ly vbo) {
		super(activity, sound, delay, x, y, region, vbo);
	}

	@Override
	public void onClick() {
		activity.applySortMode(++sortMode);
	}
}
