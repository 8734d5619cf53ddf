// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): move modifier (letter name).
package unnamed;

public class fi extends MoveEffect {
	public fi(float duration, float fromX, float fromY, float toX, float toY) {
		super(duration, fromX, fromY, toX, toY);
	}
}
