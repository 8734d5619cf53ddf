// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): the font manager (a pass-through token, no GL).
package unnamed;

public class FontManager {
}
