/*
 * Passes its position, font, text, character capacity and buffer straight to gx and adds nothing
 * of its own.
 */
package richard.gamestudio.team.son;

import unnamed.Font;
import unnamed.FontHandle;
import unnamed.gx;

/**
 * A label of a table screen (the table number, the table bet), placed by its anchor.
 */
public class TextLabel extends gx {
	public TextLabel(float x, float y, FontHandle font, CharSequence text, int maxCharacters, Font vbo) {
		super(x, y, font, text, maxCharacters, vbo);
	}
}
