// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): scale modifier, from one scale to
// another over duration seconds, optionally eased.
package unnamed;

public class ScaleEffect extends BaseEffect {
	private final float fromX, toX, fromY, toY;

	public ScaleEffect(float duration, float from, float to) {
		this(duration, from, to, null);
	}

	public ScaleEffect(float duration, float from, float to, EaseFunction ease) {
		this(duration, from, to, from, to, ease);
	}

	protected ScaleEffect(float duration, float fromX, float toX, float fromY, float toY, EaseFunction ease) {
		super(duration, ease);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	protected void onProgress(ey item, float progress) {
		item.setScale(fromX + (toX - fromX) * progress, fromY + (toY - fromY) * progress);
	}
}
