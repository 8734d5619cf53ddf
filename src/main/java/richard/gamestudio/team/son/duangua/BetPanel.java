/*
 * Catches touches on the board. A tap while the board is off-centre asks the activity to bring it
 * back to the centre.
 */
package richard.gamestudio.team.son.duangua;

import unnamed.Font;
import unnamed.ImageFrame;
import unnamed.ImageSprite;
import unnamed.ik;

/**
 * The bet board. It takes the touches on it; a tap on it while it is parked at the side brings it
 * back to the middle.
 */
class BetPanel extends ImageSprite {
	final DuaNgua_Activity activity;

	BetPanel(DuaNgua_Activity activity, float x, float y, ImageFrame region, Font vbom) {
		super(x, y, region, vbom);
		this.activity = activity;
	}

	@Override
	public boolean a(ik event, float localX, float localY) {
		// "Parked" means any x other than the camera centre, so a board caught mid-slide also
		// counts as parked.
		if (event.f() && getX() != DuaNgua_Activity.cameraWidth / 2) {
			activity.moveTable(true);
		}
		// Every touch is consumed, so taps never pass through the board.
		return true;
	}
}
