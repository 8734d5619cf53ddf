// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): the vertex buffer object manager as
// the TMX loader takes it (a token; ly is the concrete one).
package unnamed;

public interface MapCallback {
}
