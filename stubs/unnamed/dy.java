// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): engine updating at a fixed rate
// (framesPerSecond updates a second).
package unnamed;

public class dy extends du {
	public dy(el options, int framesPerSecond) {
		super(options, framesPerSecond);
	}
}
