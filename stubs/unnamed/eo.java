// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): screen orientation option.
package unnamed;

public enum eo {
	LANDSCAPE_FIXED
}
