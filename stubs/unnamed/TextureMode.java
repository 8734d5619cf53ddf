// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): texture options for the TMX loader.
package unnamed;

public enum TextureMode {
	DEFAULT
}
