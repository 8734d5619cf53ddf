// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): font (letter name; d() = load).
package unnamed;

public class ix extends FontHandle {
	public ix(float size) {
		super(size);
	}

	public void d() {
		load();
	}
}
