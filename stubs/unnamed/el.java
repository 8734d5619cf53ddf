// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): engine options (fullscreen,
// orientation, resolution policy, camera; d() audio options, c() touch options, a(wake lock)).
package unnamed;

public class el {
	private final boolean fullscreen;
	private final eo orientation;
	private final et resolutionPolicy;
	private final dz camera;
	private final AudioOptions audioOptions = new AudioOptions();
	private final TouchOptions touchOptions = new TouchOptions();
	private er wakeLock;

	public el(boolean fullscreen, eo orientation, et resolutionPolicy, dz camera) {
		this.fullscreen = fullscreen;
		this.orientation = orientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}

	public dz getCamera() {
		return camera;
	}

	public AudioOptions d() {
		return audioOptions;
	}

	public TouchOptions c() {
		return touchOptions;
	}

	public el a(er wakeLock) {
		this.wakeLock = wakeLock;
		return this;
	}
}
