// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): text (letter name; a(text) = setText).
package unnamed;

public class gx extends TextSprite {
	public gx(float x, float y, FontHandle font, CharSequence text, int maxCharacters,
			Font vertexBufferObjectManager) {
		super(x, y, font, text, maxCharacters, vertexBufferObjectManager);
	}

	public gx(float x, float y, FontHandle font, CharSequence text, int maxCharacters, gy options,
			Font vertexBufferObjectManager) {
		super(x, y, font, text, maxCharacters, options, vertexBufferObjectManager);
	}
}
