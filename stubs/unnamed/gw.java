// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): text auto-wrap mode.
package unnamed;

public enum gw {
	NONE, WORDS
}
