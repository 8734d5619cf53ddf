// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): listener for touches no touch area took.
package unnamed;

public interface SceneTouchListener {
	boolean onSceneTouched(Scene scene, TouchEvent event);
}
