// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): rectangle (horse race finish marker).
package unnamed;

public class FinishZone extends fw {
	public FinishZone(float x, float y, float width, float height, Font vertexBufferObjectManager) {
		super(x, y, width, height, vertexBufferObjectManager);
	}
}
