// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): something an entity runs on every engine update.
package unnamed;

public interface UpdateHandler {
	void onUpdate(float secondsElapsed);
}
