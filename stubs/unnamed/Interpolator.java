// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): ease curve that slows down towards
// the end (used for dealing cards).
package unnamed;

public final class Interpolator implements EaseFunction {
	private static final Interpolator INSTANCE = new Interpolator();

	private Interpolator() {
	}

	public static Interpolator getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float elapsed, float duration) {
		float t = elapsed / duration;
		return t * (2 - t);
	}
}
