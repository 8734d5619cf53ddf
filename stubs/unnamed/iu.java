// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): font factory (letter name).
package unnamed;

import android.graphics.Typeface;

public final class iu {
	private iu() {
	}

	/** A font of the given size from a typeface; texture size and colour do not matter here. */
	public static ix a(FontManager fontManager, TextureManager textureManager, int textureWidth, int textureHeight,
			Typeface typeface, float size, int color) {
		// Texture size and colour are ignored here; AndEngine's FontFactory builds a texture of
		// that size and draws the glyphs in that colour.
		return new ix(size);
	}
}
