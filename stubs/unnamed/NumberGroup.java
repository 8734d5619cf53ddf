// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): rectangle (holder of Tien Len digits).
package unnamed;

public class NumberGroup extends fw {
	public NumberGroup(float x, float y, float width, float height, Font vertexBufferObjectManager) {
		super(x, y, width, height, vertexBufferObjectManager);
	}
}
