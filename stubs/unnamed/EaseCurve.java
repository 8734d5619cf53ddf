// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): ease curve that speeds up, then slows
// down (used for the horse race chips).
package unnamed;

public final class EaseCurve implements EaseFunction {
	private static final EaseCurve INSTANCE = new EaseCurve();

	private EaseCurve() {
	}

	public static EaseCurve getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float elapsed, float duration) {
		return (float) (1 - Math.cos(Math.PI * elapsed / duration)) / 2;
	}
}
