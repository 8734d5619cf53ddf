// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): what a DelayedAction calls when its time has passed.
package unnamed;

public interface TimerCallback {
	void onTimePassed(DelayedAction timer);
}
