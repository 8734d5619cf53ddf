// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): touch options (a = needs multi-touch).
// Every pointer is delivered either way here.
package unnamed;

public class TouchOptions {
	private boolean needsMultiTouch;

	public TouchOptions a(boolean needsMultiTouch) {
		this.needsMultiTouch = needsMultiTouch;
		return this;
	}
}
