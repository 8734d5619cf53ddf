// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): text entity. Keeps its text and sizes
// itself from it: width = longest line x letter width, height = lines x line height (+ leading), words wrapped
// at the options' wrap width.
package unnamed;

import java.util.ArrayList;

public class TextSprite extends ey {
	private final FontHandle font;
	private final gy options;
	private CharSequence text = "";
	private TextAlign horizontalAlign = TextAlign.LEFT;

	public TextSprite(float x, float y, FontHandle font, CharSequence text, int maxCharacters,
			Font vertexBufferObjectManager) {
		this(x, y, font, text, maxCharacters, null, vertexBufferObjectManager);
	}

	public TextSprite(float x, float y, FontHandle font, CharSequence text, int maxCharacters, gy options,
			Font vertexBufferObjectManager) {
		// maxCharacters is ignored, so no text is too long here; AndEngine throws
		// OutOfCharactersException when the text needs more characters than that.
		super(x, y);
		this.font = font;
		this.options = options;
		setText(text);
	}

	public void setText(CharSequence text) {
		this.text = text;
		ArrayList<String> lines = lines(text.toString());
		int longest = 0;
		for (String line : lines) {
			longest = Math.max(longest, line.length());
		}
		float leading = options != null ? options.leading : 0;
		setSize(longest * font.getLetterWidth(), lines.size() * font.getLineHeight() + (lines.size() - 1) * leading);
	}

	public void a(CharSequence text) {
		setText(text);
	}

	public CharSequence getText() {
		return text;
	}

	public FontHandle getFont() {
		return font;
	}

	public void setHorizontalAlign(TextAlign align) {
		// Only stored; AndEngine also shifts each line within the text's width.
		horizontalAlign = align;
	}

	/** The Tien Len labels pass 0 or 1 here: the anchor x, as r(float) / setAnchorX. */
	public void setHorizontalAlign(float anchorX) {
		setAnchorX(anchorX);
	}

	public TextAlign getHorizontalAlign() {
		return horizontalAlign;
	}

	private ArrayList<String> lines(String text) {
		ArrayList<String> lines = new ArrayList<>();
		boolean wrap = options != null && options.autoWrap == gw.WORDS && options.autoWrapWidth > 0;
		int perLine = wrap ? Math.max(1, (int) (options.autoWrapWidth / font.getLetterWidth())) : Integer.MAX_VALUE;
		for (String line : text.split("\n", -1)) {
			StringBuilder current = new StringBuilder();
			for (String word : wrap ? line.split(" ") : new String[] {line}) {
				if (current.length() > 0 && current.length() + 1 + word.length() > perLine) {
					lines.add(current.toString());
					current.setLength(0);
				}
				current.append(current.length() > 0 ? " " : "").append(word);
			}
			lines.add(current.toString());
		}
		return lines;
	}
}
