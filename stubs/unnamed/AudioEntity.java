// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): base of sounds and music. Nothing is
// heard; it remembers its asset, volume, looping, whether it plays and how often play() was called.
package unnamed;

public abstract class AudioEntity {
	private final String assetPath;
	private float volume = 1;
	private boolean looping, playing;
	private int playCount;

	protected AudioEntity(String assetPath) {
		this.assetPath = assetPath;
	}

	public String getAssetPath() {
		return assetPath;
	}

	public boolean isLoaded() {
		// Always true here; in AndEngine a Sound reports true only once SoundPool has finished
		// loading it.
		return true;
	}

	public void play() {
		playing = true;
		playCount++;
	}

	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public int getPlayCount() {
		return playCount;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public float getVolume() {
		return volume;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return looping;
	}
}
