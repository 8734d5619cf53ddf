// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): music (streamed track).
package unnamed;

public class SoundStream extends AudioEntity {
	protected SoundStream(String assetPath) {
		super(assetPath);
	}
}
