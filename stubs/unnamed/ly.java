// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): the vertex buffer object manager.
// A token passed to every entity constructor; it answers to both Font and MapCallback.
package unnamed;

public class ly implements Font, MapCallback {
}
