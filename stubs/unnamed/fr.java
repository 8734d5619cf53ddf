// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): scale modifier with separate x and y
// scales about a given scale centre (set on the entity when it starts).
package unnamed;

public class fr extends ScaleEffect {
	private final float centerX, centerY;

	public fr(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY, float centerX,
			float centerY) {
		super(duration, fromScaleX, toScaleX, fromScaleY, toScaleY, null);
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	protected void onStart(ey item) {
		item.setScaleCenter(centerX, centerY);
	}
}
