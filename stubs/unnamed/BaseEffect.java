// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): base of every entity modifier.
// Runs for its duration and calls b(item) on its first update and c(item) when it ends.
package unnamed;

public abstract class BaseEffect implements ff {
	private final float duration;
	private final EaseFunction ease;
	private float elapsed;
	private boolean started, finished;

	protected BaseEffect(float duration, EaseFunction ease) {
		this.duration = duration;
		this.ease = ease;
	}

	@Override
	public float getDuration() {
		return duration;
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void reset() {
		elapsed = 0;
		started = false;
		finished = false;
	}

	@Override
	public float onUpdate(float seconds, ey item) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			onStart(item);
			b(item);
		}
		float used = advance(seconds, item);
		if (isDone()) {
			finished = true;
			c(item);
		}
		return used;
	}

	/** Moves the clock on and applies the eased progress; returns the seconds used. */
	protected float advance(float seconds, ey item) {
		float left = Math.max(0, duration - elapsed);
		float used = Math.min(seconds, left);
		elapsed = seconds >= left ? duration : elapsed + seconds;
		float progress = duration <= 0 ? 1 : ease != null ? ease.getPercentage(elapsed, duration) : elapsed / duration;
		onProgress(item, progress);
		return used;
	}

	protected boolean isDone() {
		return elapsed >= duration;
	}

	/** Before the first step (e.g. to set a scale centre). */
	protected void onStart(ey item) {
	}

	/** Applies the change at progress 0..1. */
	protected void onProgress(ey item, float progress) {
	}

	/** Letter hook (onModifierStarted); the item is the entity. */
	protected void b(Object item) {
		onModifierStarted((ey) item);
	}

	/** Letter hook (onModifierFinished); the item is the entity. */
	protected void c(Object item) {
		onModifierFinished((ey) item);
	}

	protected void onModifierStarted(ey item) {
	}

	protected void onModifierFinished(ey item) {
	}
}
