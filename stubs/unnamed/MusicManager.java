// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): the engine's music manager (master volume).
package unnamed;

public class MusicManager {
	private float masterVolume = 1;

	public void setMasterVolume(float volume) {
		masterVolume = volume;
	}

	public float getMasterVolume() {
		return masterVolume;
	}
}
