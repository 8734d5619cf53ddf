/*
 * Binds the horse-race code to DuaNgua_Activity, which opens after a successful table join.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.team.son.duangua.DuaNgua_Activity;

/**
 * The horse-race entry.
 */
class HorseRaceListener extends RoomEntryListener {
	HorseRaceListener(ChooseGameActivity activity) {
		super(activity, GameHelper.DUA_NGUA, DuaNgua_Activity.class);
	}
}
