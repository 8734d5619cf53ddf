// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): texture region (size of one tile, in camera units).
package unnamed;

public interface lp {
	float getWidth();

	float getHeight();
}
