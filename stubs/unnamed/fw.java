// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): rectangle (a sized, coloured entity).
package unnamed;

public class fw extends ey {
	public fw(float x, float y, float width, float height, Font vertexBufferObjectManager) {
		super(x, y, width, height);
	}
}
