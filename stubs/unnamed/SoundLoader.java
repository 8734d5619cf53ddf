// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): sound factory (descriptive name).
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class SoundLoader {
	private SoundLoader() {
	}

	/** A sound for a file in the assets; a missing file throws IOException. */
	public static SoundClip load(SoundManager soundManager, Context context, String path) throws IOException {
		return dq.a(soundManager, context, path);
	}
}
