// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): sprite showing a texture region.
// Its size is the region's (tile) size; nothing is drawn.
package unnamed;

public class ImageSprite extends ey {
	private final lp textureRegion;

	public ImageSprite(float x, float y, lp textureRegion, Font vertexBufferObjectManager) {
		super(x, y, textureRegion.getWidth(), textureRegion.getHeight());
		this.textureRegion = textureRegion;
	}

	public lp getTextureRegion() {
		return textureRegion;
	}
}
