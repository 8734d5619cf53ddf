// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): tiled sprite, shows one tile of
// its region; the tile index answers to c(int), setCurrentTileIndex and setFrame.
package unnamed;

public class gj extends gn {
	private int tileIndex;

	public gj(float x, float y, ImageFrame textureRegion, Font vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
	}

	public void setCurrentTileIndex(int index) {
		tileIndex = index;
	}

	public void c(int index) {
		setCurrentTileIndex(index);
	}

	public void setFrame(int index) {
		setCurrentTileIndex(index);
	}

	public int getCurrentTileIndex() {
		return tileIndex;
	}
}
