// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): sound factory (letter name).
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class dq {
	private dq() {
	}

	/** A sound for a file in the assets; a missing file throws IOException. */
	public static dp a(SoundManager soundManager, Context context, String path) throws IOException {
		// The manager argument is ignored here; AndEngine's SoundFactory loads the sound through
		// the manager's pool and adds it there.
		context.getAssets().open(path).close();
		return new dp(path);
	}
}
