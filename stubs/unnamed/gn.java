// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): sprite (letter name of ImageSprite).
package unnamed;

public class gn extends ImageSprite {
	public gn(float x, float y, lp textureRegion, Font vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
	}
}
