// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): music factory (letter name).
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class dl {
	private dl() {
	}

	/** Music for a file in the assets; a missing file throws IOException. */
	public static dk a(MusicManager musicManager, Context context, String path) throws IOException {
		// The manager argument is ignored here; AndEngine's MusicFactory adds the new music to it.
		context.getAssets().open(path).close();
		return new dk(path);
	}
}
