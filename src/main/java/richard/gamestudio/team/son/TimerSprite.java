/*
 * Counts down on every frame update and redraws the bar and the label from the same remaining
 * time. With total at 0 the bar stays empty and the count runs below zero without wrapping.
 */
package richard.gamestudio.team.son;

import unnamed.Font;
import unnamed.FontHandle;
import unnamed.gn;
import unnamed.gx;
import unnamed.lp;

/**
 * The countdown of the betting window: a bar that shrinks and the seconds left. At zero it starts
 * again from the full length, as the next window opens.
 */
public class TimerSprite extends gn {
	private final int total;
	private float left;
	private final gn bar;
	private final gx label;

	public TimerSprite(int total, int left, float x, float y, lp background, lp barRegion,
			FontHandle font, Font vbom) {
		super(x, y, background, vbom);
		this.total = total;
		this.left = left;
		bar = new gn(getWidth() / 2, getHeight() / 2, barRegion, vbom);
		label = new gx(getWidth() / 2, getHeight() / 2, font, "", 4, vbom);
		d(bar);
		d(label);
		show();
	}

	public int getSecondsLeft() {
		// Rounded up, so 2.3 s left shows "3" and the label reaches "0" only at zero.
		return (int) Math.ceil(left);
	}

	@Override
	protected void u(float seconds) {
		super.u(seconds);
		left -= seconds;
		// Wraps by adding total rather than resetting, so any overshoot carries over. For example,
		// total 10, left 0.2 and a 0.5 s frame give -0.3, then 9.7.
		if (left <= 0 && total > 0) {
			left += total;
		}
		show();
	}

	private void show() {
		// The bar scale is the fraction left, clamped at 0, so 4.5 of 10 s scales it to 0.45.
		bar.k(total > 0 ? Math.max(0, left) / total : 0);
		label.a(String.valueOf(getSecondsLeft()));
	}
}
