// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): the engine (letter name of MapConfig;
// a(scene) / d() set and get the scene, a(Context) enables vibration, b(ms) vibrates, a(Runnable) queues a runnable
// for the next update, k() / l() are the sound and music managers).
package unnamed;

import android.content.Context;

public class du extends MapConfig {
	public du(el options) {
		super(options);
	}

	protected du(el options, int framesPerSecond) {
		super(options, framesPerSecond);
	}

	public void a(ge scene) {
		setScene(scene);
	}

	public ge d() {
		return (ge) getScene();
	}

	public boolean a(Context context) {
		return enableVibrator(context);
	}

	public void b(long milliseconds) {
		vibrate(milliseconds);
	}

	public void a(Runnable runnable) {
		runOnUpdateThread(runnable);
	}

	public SoundManager k() {
		return getSoundManager();
	}

	public MusicManager l() {
		return getMusicManager();
	}
}
