// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): ease curve that overshoots a little
// and settles (used for the Tien Len result pop-ups).
package unnamed;

public final class Colors implements EaseFunction {
	private static final Colors INSTANCE = new Colors();

	private Colors() {
	}

	public static Colors getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float elapsed, float duration) {
		float t = elapsed / duration - 1;
		float s = 1.70158f;
		return t * t * ((s + 1) * t + s) + 1;
	}
}
