/*
 * The request sent is the opposite of the seat's current ready flag, so taps alternate between
 * ready and not ready as long as the flag follows each request.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import richard.gamestudio.team.son.PlayerSprite;

import unnamed.ImageFrame;
import unnamed.SoundClip;
import unnamed.ly;

/**
 * Tells the table the local player is ready, or no longer ready; a player without a seat is
 * asked to choose one.
 */
class ReadyButton extends ActionButton {
	ReadyButton(TienLenMienNam_Activity activity, SoundClip sound, int delay, float x, float y, ImageFrame region, ly vbo) {
		super(activity, sound, delay, x, y, region, vbo);
	}

	@Override
	public void onClick() {
		PlayerSprite ps = activity.findPlayer(activity.localPlayerInfo.id);
		// When no seat is found for the local id, a toast asks the player to choose one and
		// nothing is sent.
		if (ps == null) {
			activity.showToast("Vui lòng chọn chỗ ngồi");
		} else {
			activity.sendReady(!ps.info.ready);
		}
	}
}
