// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): music (letter name; a(looping),
// a(volume), d() = play).
package unnamed;

public class dk extends SoundStream {
	dk(String assetPath) {
		super(assetPath);
	}

	public void a(boolean looping) {
		setLooping(looping);
	}

	public void a(float volume) {
		setVolume(volume);
	}

	public void d() {
		play();
	}
}
