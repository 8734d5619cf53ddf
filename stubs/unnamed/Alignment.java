// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): colours named by the Tien Len screen.
// SCORE tints the digit groups' box (transparent), CHAT the chat text, FONT is the chat font colour.
package unnamed;

public class Alignment extends mq {
	public static final Alignment SCORE = new Alignment(0, 0, 0, 0);
	public static final Alignment CHAT = new Alignment(0, 0, 0, 1);
	public static final Alignment FONT = new Alignment(1, 1, 1, 1);

	private Alignment(float red, float green, float blue, float alpha) {
		super(red, green, blue, alpha);
	}
}
