package richard.gamestudio;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Lets Android's own TabHost run (Robolectric's shadow finds no tabs outside an activity). */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
	/** Lets Android's own TabSpec run with it. */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
