/*
 * Inherits the update toast unchanged, so no room picker opens for this entry.
 */
package richard.gamestudio.bigxuonline;

/**
 * The Bau cua entry: the game has no table screen yet.
 */
class BauCuaListener extends UpdateNoticeListener {
	BauCuaListener(ChooseGameActivity activity) {
		super(activity);
	}
}
