/*
 * Builds two HUD pieces in its constructor and attaches both to the given layer. The overlay is
 * one invisible touch area with a column of button sprites. It turns a touch's height into a
 * button index and reports it to the listener, which can be set or swapped at any time.
 */
package richard.gamestudio.team.son.baucua;

import unnamed.eb;
import unnamed.fw;
import unnamed.gn;
import unnamed.ik;
import unnamed.lq;
import unnamed.ly;

/**
 * The HUD of a table screen: a panel in the bottom right corner and a column of buttons
 * (overlay) in the top right one; a tap on a button tells the listener its index, top first.
 */
public class TableHud {
	/** Hears of the taps on the HUD's buttons. */
	public interface MenuListener {
		void onMenuItem(int index);
	}

	public gn panel;
	public fw overlay;
	public MenuListener listener;

	public TableHud(eb scene, float width, float height, lq panelRegion, final lq[] buttons, ly vbo) {
		panel = new gn(width - 10, 10, panelRegion, vbo);
		// Anchored at its bottom-right, so the panel's corner sits 10 units inside the layer's
		// corner.
		panel.setAnchorCenter(1, 0);
		final float size = buttons[0].getHeight();
		overlay = new fw(width - 10, height - 10, size, size * buttons.length, vbo) {
			@Override
			public boolean a(ik event, float x, float y) {
				if (event.isActionDown() && listener != null) {
					// Indices count down from the top. With 3 buttons of size 60 the area is 180
					// high, so y = 170 gives 0, and y = 0 gives 3, which min clamps to 2.
					listener.onMenuItem(Math.min(buttons.length - 1, (int) ((getHeight() - y) / size)));
				}
				return true;
			}
		};
		overlay.setAnchorCenter(1, 1);
		for (int i = 0; i < buttons.length; i++) {
			// Button i is centred half a size below the top of its band. For 3 buttons, i = 0 sits
			// at size × 2.5.
			overlay.attachChild(new gn(size / 2, size * (buttons.length - i - 0.5f), buttons[i], vbo));
		}
		scene.attachChild(panel);
		scene.attachChild(overlay);
		// Only the overlay is registered for touches, so the panel sprite receives none.
		scene.registerTouchArea(overlay);
	}
}
