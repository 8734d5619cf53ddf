/*
 * Pairs XOC_DIA with XocDia_Activity, which opens after a successful table join.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.team.son.xocdia.XocDia_Activity;

/**
 * The Xoc Dia entry.
 */
class XocDiaListener extends RoomEntryListener {
	XocDiaListener(ChooseGameActivity activity) {
		super(activity, GameHelper.XOC_DIA, XocDia_Activity.class);
	}
}
