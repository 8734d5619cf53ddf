// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): the vertex buffer object manager's
// descriptive name (a token; ly is the concrete one, no GL here).
package unnamed;

public interface Font {
}
