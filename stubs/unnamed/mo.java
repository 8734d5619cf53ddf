// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): horizontal text alignment (letter name).
package unnamed;

public enum mo {
	LEFT, CENTER, RIGHT
}
