// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): font factory (descriptive name).
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;

public final class FontFactory {
	private FontFactory() {
	}

	/** A font of the given size from a font file in the assets; a missing file throws IllegalArgumentException. */
	public static FontHandle createFromAsset(FontManager fontManager, TextureManager textureManager, int textureWidth,
			int textureHeight, FontStyle style, AssetManager assets, String path, float size, boolean antialias,
			int color) {
		try {
			assets.open(path).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("Font asset not found: " + path, e);
		}
		// Only the size is kept; AndEngine renders glyphs using the other arguments.
		return new ix(size);
	}
}
