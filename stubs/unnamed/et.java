// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): the fill resolution policy (the surface fills the window).
package unnamed;

public class et {
}
