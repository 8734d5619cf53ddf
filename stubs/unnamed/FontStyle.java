// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): texture options for fonts.
package unnamed;

public enum FontStyle {
	ANTIALIASED
}
