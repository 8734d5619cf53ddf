package richard.gamestudio.bigxuonline;

/**
 * The Tien Len entry.
 */
class TienLenListener extends RoomEntryListener {
	TienLenListener(ChooseGameActivity activity) {
		super(activity, GameHelper.TIEN_LEN, null);
	}
}
