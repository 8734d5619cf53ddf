// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): scene (letter name).
package unnamed;

public class ge extends Scene {
	public void a(gd area) {
		registerTouchArea(area);
	}

	public void T() {
		setOnAreaTouchTraversalFrontToBack();
	}

	public void e(boolean bindOnActionDown) {
		setTouchAreaBindingOnActionDownEnabled(bindOnActionDown);
	}
}
