// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): an object of a .tmx object group,
// in the file's own coordinates (pixels, y down).
package unnamed;

public class MapObject {
	private final int x, y, width, height;

	public MapObject(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
