// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): tiled texture region (letter name; b() = width).
package unnamed;

public interface lq extends ImageFrame {
	default float b() {
		return getWidth();
	}
}
