// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): touch event (letter name; f() = isActionDown).
package unnamed;

public class ik extends TouchEvent {
	public ik(int action, float x, float y, int pointerId) {
		super(action, x, y, pointerId);
	}

	public boolean f() {
		return isActionDown();
	}
}
