// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): a touch in scene coordinates
// (camera units, origin bottom-left, y up). The engine creates them as ik.
package unnamed;

public class TouchEvent {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;
	public static final int ACTION_CANCEL = 3;

	private final int action;
	private final int pointerId;
	private float x, y;

	protected TouchEvent(int action, float x, float y, int pointerId) {
		this.action = action;
		this.x = x;
		this.y = y;
		this.pointerId = pointerId;
	}

	void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getAction() {
		return action;
	}

	public int getPointerID() {
		return pointerId;
	}

	public boolean isActionDown() {
		return action == ACTION_DOWN;
	}

	public boolean isActionUp() {
		return action == ACTION_UP;
	}

	public boolean isActionMove() {
		return action == ACTION_MOVE;
	}

	public boolean isActionCancel() {
		return action == ACTION_CANCEL;
	}
}
