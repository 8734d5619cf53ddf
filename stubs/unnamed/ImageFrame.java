// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): tiled texture region (a region cut into tiles).
package unnamed;

public interface ImageFrame extends lp {
	int getTileCount();
}
