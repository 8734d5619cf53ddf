// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): audio options (b = needs music,
// a = needs sound). Sounds and music work either way here.
package unnamed;

public class AudioOptions {
	private boolean needsMusic, needsSound;

	public AudioOptions b(boolean needsMusic) {
		this.needsMusic = needsMusic;
		return this;
	}

	public AudioOptions a(boolean needsSound) {
		this.needsSound = needsSound;
		return this;
	}
}
