/*
 * Pairs the TIEN_LEN code with TienLenMienNam_Activity, which opens after a table join succeeds.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.team.son.tienlenmiennam.TienLenMienNam_Activity;

/**
 * The Tien Len entry.
 */
class TienLenListener extends RoomEntryListener {
	TienLenListener(ChooseGameActivity activity) {
		super(activity, GameHelper.TIEN_LEN, TienLenMienNam_Activity.class);
	}
}
