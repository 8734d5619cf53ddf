// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): tiled sprite (Tien Len score digits).
package unnamed;

public class DigitSprite extends gj {
	public DigitSprite(float x, float y, ImageFrame textureRegion, Font vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
	}
}
