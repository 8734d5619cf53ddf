// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): sound (letter name; j() = isLoaded,
// a(volume), d() = play).
package unnamed;

public class dp extends SoundClip {
	dp(String assetPath) {
		super(assetPath);
	}

	public boolean j() {
		return isLoaded();
	}

	public void a(float volume) {
		setVolume(volume);
	}

	public void d() {
		play();
	}
}
