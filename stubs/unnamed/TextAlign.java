// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): horizontal text alignment (descriptive name).
package unnamed;

public enum TextAlign {
	LEFT, CENTER, RIGHT
}
