// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): tiled sprite (horse race chips).
package unnamed;

public class ChipSprite extends gj {
	public ChipSprite(float x, float y, ImageFrame textureRegion, Font vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
	}
}
