// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): music factory (descriptive name).
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class StreamLoader {
	private StreamLoader() {
	}

	/** Music for a file in the assets; a missing file throws IOException. */
	public static SoundStream load(MusicManager musicManager, Context context, String path) throws IOException {
		return dl.a(musicManager, context, path);
	}
}
