package richard.gamestudio.bigxuonline;

/**
 * The Xoc Dia entry.
 */
class XocDiaListener extends RoomEntryListener {
	XocDiaListener(ChooseGameActivity activity) {
		super(activity, GameHelper.XOC_DIA, null);
	}
}
