// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): a path, the points (xs[n], ys[n]).
package unnamed;

public class fp {
	private final float[] xs, ys;

	public fp(float[] xs, float[] ys) {
		this.xs = xs;
		this.ys = ys;
	}

	/** The point at share 0..1 of the path's length. */
	float[] pointAt(float progress) {
		float total = 0;
		for (int n = 1; n < xs.length; n++) {
			total += segment(n);
		}
		float left = total * progress;
		for (int n = 1; n < xs.length; n++) {
			float length = segment(n);
			if (left <= length && length > 0) {
				float t = left / length;
				return new float[] {xs[n - 1] + (xs[n] - xs[n - 1]) * t, ys[n - 1] + (ys[n] - ys[n - 1]) * t};
			}
			left -= length;
		}
		return new float[] {xs[xs.length - 1], ys[ys.length - 1]};
	}

	private float segment(int n) {
		return (float) Math.hypot(xs[n] - xs[n - 1], ys[n] - ys[n - 1]);
	}
}
