/*
 * Gives every table button a rate limit and an optional sound; subclasses supply only onClick,
 * which runs after both.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import android.os.SystemClock;

import unnamed.ImageFrame;
import unnamed.SoundClip;
import unnamed.gj;
import unnamed.ik;
import unnamed.ly;

/**
 * A button of the Tien Len table: a touch on it clicks, with its sound, at most once every delay
 * milliseconds.
 */
public abstract class ActionButton extends gj {
	final TienLenMienNam_Activity activity;
	private final SoundClip sound;
	private final int delay;
	/**
	 * Starts far in the past, so the first touch passes for any delay up to 1000000 ms.
	 */
	private long lastClick = -1000000;

	public ActionButton(TienLenMienNam_Activity activity, SoundClip sound, int delay, float x, float y,
			ImageFrame region, ly vbo) {
		super(x, y, region, vbo);
		this.activity = activity;
		this.sound = sound;
		this.delay = delay;
	}

	public abstract void onClick();

	@Override
	public boolean a(ik event, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Only a down event counts, so moving or lifting the same touch never clicks again. With a
		// delay of 500, a down at 1000 clicks and a down at 1300 is dropped.
		if (event.isActionDown() && now - lastClick >= delay) {
			lastClick = now;
			if (sound != null) {
				sound.play();
			}
			onClick();
		}
		// Returns true even when the touch is dropped.
		return true;
	}
}
