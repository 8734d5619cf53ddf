/*
 * Pairs the PHOM code with DauTruongBigXuActivity, which opens once a table join succeeds.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.team.nvsi.dautruongbigxu.DauTruongBigXuActivity;

/**
 * The Phom entry: the four-seat table of DauTruongBigXuActivity.
 */
class PhomListener extends RoomEntryListener {
	PhomListener(ChooseGameActivity activity) {
		super(activity, GameHelper.PHOM, DauTruongBigXuActivity.class);
	}
}
