/*
 * Toggles the board between the centre and its parked position.
 */
package richard.gamestudio.team.son.duangua;

import unnamed.Font;
import unnamed.ImageFrame;
import unnamed.ImageSprite;
import unnamed.ik;

/**
 * The handle at the board's right edge: a tap parks the board at the side, or brings it back.
 */
class InnerPanel extends ImageSprite {
	final DuaNgua_Activity activity;

	InnerPanel(DuaNgua_Activity activity, float x, float y, ImageFrame region, Font vbom) {
		super(x, y, region, vbom);
		this.activity = activity;
	}

	@Override
	public boolean a(ik event, float localX, float localY) {
		if (event.f()) {
			// Passes true, meaning bring it back, when the board is off-centre, and false, meaning
			// park it, when it is centred. This matches BetPanel's use of moveTable(true).
			activity.moveTable(activity.betPanel.getX() != DuaNgua_Activity.cameraWidth / 2);
		}
		return true;
	}
}
