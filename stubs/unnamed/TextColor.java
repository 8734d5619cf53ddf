// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): colours named by the horse race screen.
// PRIMARY is white (it undoes the 0.5 grey of disabled chips); SECONDARY (the timer text) is yellow.
package unnamed;

public class TextColor extends mq {
	public static final TextColor PRIMARY = new TextColor(1, 1, 1);
	public static final TextColor SECONDARY = new TextColor(1, 1, 0);

	private TextColor(float red, float green, float blue) {
		super(red, green, blue, 1);
	}
}
