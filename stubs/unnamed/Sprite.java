// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): touch area (ITouchArea).
// Scenes hit-test registered areas with contains() and hand touches to onAreaTouched().
package unnamed;

public interface Sprite {
	boolean contains(float sceneX, float sceneY);

	float[] convertSceneToLocalCoordinates(float sceneX, float sceneY);

	boolean onAreaTouched(TouchEvent event, float localX, float localY);
}
