// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): move modifier, from (fromX, fromY)
// to (toX, toY) over duration seconds, optionally eased.
package unnamed;

public class MoveEffect extends BaseEffect {
	private final float fromX, fromY, toX, toY;

	public MoveEffect(float duration, float fromX, float fromY, float toX, float toY) {
		this(duration, fromX, fromY, toX, toY, null);
	}

	public MoveEffect(float duration, float fromX, float fromY, float toX, float toY, EaseFunction ease) {
		super(duration, ease);
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
	}

	@Override
	protected void onProgress(ey item, float progress) {
		item.setPosition(fromX + (toX - fromX) * progress, fromY + (toY - fromY) * progress);
	}
}
