// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): move modifier (horse race name).
package unnamed;

public class MoveParams extends MoveEffect {
	public MoveParams(float duration, float fromX, float fromY, float toX, float toY) {
		super(duration, fromX, fromY, toX, toY);
	}
}
