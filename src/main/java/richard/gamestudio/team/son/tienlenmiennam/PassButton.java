/*
 * An ActionButton whose click asks the activity to pass, after the shared delay check and sound.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import unnamed.ImageFrame;
import unnamed.SoundClip;
import unnamed.ly;

/**
 * Passes the turn.
 */
class PassButton extends ActionButton {
	PassButton(TienLenMienNam_Activity activity, SoundClip sound, int delay, float x, float y, ImageFrame region, ly vbo) {
		super(activity, sound, delay, x, y, region, vbo);
	}

	@Override
	public void onClick() {
		activity.requestPass();
	}
}
