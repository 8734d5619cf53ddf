/*
 * An image that counts down its lifetime each update and then removes itself.
 */
package richard.gamestudio.team.son;

import unnamed.MapConfig;
import unnamed.gn;
import unnamed.lp;
import unnamed.ly;

/**
 * An image shown for lifetime seconds, then taken off the scene on the engine's update.
 */
public class FloatingEffect extends gn {
	private final MapConfig engine;
	private float timeLeft;

	public FloatingEffect(float x, float y, MapConfig engine, float lifetime, lp region, ly vbo) {
		super(x, y, region, vbo);
		this.engine = engine;
		timeLeft = lifetime;
	}

	@Override
	protected void u(float seconds) {
		super.u(seconds);
		// The > 0 check makes the removal request only once; it is queued on the update thread,
		// and a lifetime of 0 or less never removes it.
		if (timeLeft > 0 && (timeLeft -= seconds) <= 0) {
			engine.runOnUpdateThread(this::detachSelf);
		}
	}
}
