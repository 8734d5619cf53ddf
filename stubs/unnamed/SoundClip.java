// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): sound (short effect).
package unnamed;

public class SoundClip extends AudioEntity {
	protected SoundClip(String assetPath) {
		super(assetPath);
	}
}
