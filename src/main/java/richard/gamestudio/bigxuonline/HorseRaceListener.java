package richard.gamestudio.bigxuonline;

/**
 * The horse-race entry.
 */
class HorseRaceListener extends RoomEntryListener {
	HorseRaceListener(ChooseGameActivity activity) {
		super(activity, GameHelper.DUA_NGUA, null);
	}
}
