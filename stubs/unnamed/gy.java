// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): text options (auto-wrap, wrap width,
// alignment, leading between lines).
package unnamed;

public class gy {
	final gw autoWrap;
	final float autoWrapWidth;
	final mo horizontalAlign;
	final float leading;

	public gy(gw autoWrap, float autoWrapWidth, mo horizontalAlign, float leading) {
		this.autoWrap = autoWrap;
		this.autoWrapWidth = autoWrapWidth;
		this.horizontalAlign = horizontalAlign;
		this.leading = leading;
	}
}
