// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): path modifier, moves the entity along
// a path at even speed over duration seconds.
package unnamed;

public class fl extends BaseEffect {
	private final fp path;

	public fl(float duration, fp path) {
		super(duration, null);
		this.path = path;
	}

	@Override
	protected void onProgress(ey item, float progress) {
		float[] point = path.pointAt(progress);
		item.setPosition(point[0], point[1]);
	}
}
