// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): wake lock option.
package unnamed;

public enum er {
	SCREEN_ON
}
