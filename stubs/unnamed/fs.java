// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): scale modifier (letter name).
package unnamed;

public class fs extends ScaleEffect {
	public fs(float duration, float from, float to) {
		super(duration, from, to);
	}
}
