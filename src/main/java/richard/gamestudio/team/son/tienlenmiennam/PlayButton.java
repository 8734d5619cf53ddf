/*
 * A click sends the selected cards through the activity and then hides the button; it stays hidden
 * until other code makes it visible.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import unnamed.ImageFrame;
import unnamed.SoundClip;
import unnamed.ly;

/**
 * Plays the selected cards; it hides until cards are selected again.
 */
class PlayButton extends ActionButton {
	PlayButton(TienLenMienNam_Activity activity, SoundClip sound, int delay, float x, float y, ImageFrame region, ly vbo) {
		super(activity, sound, delay, x, y, region, vbo);
	}

	@Override
	public void onClick() {
		activity.sendSelectedCards();
		setVisible(false);
	}
}
