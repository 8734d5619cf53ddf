// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): font. No glyphs: a letter is
// half the font size wide and a line is the font size high, which is what texts measure themselves with.
package unnamed;

public class FontHandle {
	private final float size;
	private boolean loaded;

	public FontHandle(float size) {
		this.size = size;
	}

	public void load() {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public float getSize() {
		return size;
	}

	public float getLetterWidth() {
		return size * 0.5f;
	}

	public float getLineHeight() {
		return size;
	}
}
