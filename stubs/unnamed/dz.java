// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): camera. (x, y) is its bottom-left
// corner in scene units; it carries the HUD (a(eb)) and remembers bounds set on it.
package unnamed;

public class dz {
	private final float xMin, yMin, width, height;
	private eb hud;
	private boolean boundsEnabled;
	private float boundsXMin, boundsYMin, boundsXMax, boundsYMax;

	public dz(float x, float y, float width, float height) {
		this.xMin = x;
		this.yMin = y;
		this.width = width;
		this.height = height;
	}

	public void setHUD(eb hud) {
		this.hud = hud;
	}

	public void a(eb hud) {
		setHUD(hud);
	}

	public eb getHUD() {
		return hud;
	}

	public float getXMin() {
		return xMin;
	}

	public float getYMin() {
		return yMin;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setBounds(float xMin, float yMin, float xMax, float yMax) {
		boundsXMin = xMin;
		boundsYMin = yMin;
		boundsXMax = xMax;
		boundsYMax = yMax;
	}

	public void setBoundsEnabled(boolean enabled) {
		// Only stored here, with no effect on the camera; in AndEngine's BoundCamera, enabled
		// bounds keep the camera centre inside them whenever it is moved.
		boundsEnabled = enabled;
	}

	void onUpdate(float seconds) {
		if (hud != null) {
			hud.onUpdate(seconds);
		}
	}
}
