// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): the concrete texture region, no GL.
// width x height is the whole image (or sheet area), cut into columns x rows tiles; getWidth/getHeight give one tile.
package unnamed;

import android.content.Context;

import java.io.IOException;

public class TextureRegion implements lq {
	private final String source;
	private final float width, height;
	private final int columns, rows;

	public TextureRegion(String source, float width, float height, int columns, int rows) {
		this.source = source;
		this.width = width;
		this.height = height;
		this.columns = columns;
		this.rows = rows;
	}

	/** A region for an image in the assets; a missing file throws IllegalArgumentException. */
	public static TextureRegion fromAsset(Context context, String path, float width, float height, int columns, int rows) {
		try {
			context.getAssets().open(path).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("Texture asset not found: " + path, e);
		}
		return new TextureRegion(path, width, height, columns, rows);
	}

	/** Where the image comes from (the asset path, or what the loader put there). */
	public String getSource() {
		return source;
	}

	@Override
	public float getWidth() {
		return width / columns;
	}

	@Override
	public float getHeight() {
		return height / rows;
	}

	@Override
	public int getTileCount() {
		return columns * rows;
	}

	public int getColumns() {
		return columns;
	}

	public int getRows() {
		return rows;
	}
}
