/*
 * Behaves exactly as ReadyButton, with the same sound and delay rules; it differs only in the
 * image and the position it is given.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import unnamed.ImageFrame;
import unnamed.SoundClip;
import unnamed.ly;

/**
 * The banner in the middle of the table between rounds (frame 0: get ready, frame 1: ready); a
 * tap on it is the ready button.
 */
class CenterBanner extends ReadyButton {
	CenterBanner(TienLenMienNam_Activity activity, SoundClip sound, int delay, float x, float y, ImageFrame region, ly vbo) {
		super(activity, sound, delay, x, y, region, vbo);
	}
}
