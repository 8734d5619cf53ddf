// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): HUD, a scene fixed to the camera.
// The engine updates it with the scene and offers it touches first, in camera-relative coordinates.
package unnamed;

public class eb extends ge {
}
