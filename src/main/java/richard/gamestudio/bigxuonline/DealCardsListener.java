/*
 * Adds nothing to its parent, so a tap only shows the update toast.
 */
package richard.gamestudio.bigxuonline;

/**
 * The Quay bai entry: the game has no table screen yet.
 */
class DealCardsListener extends UpdateNoticeListener {
	DealCardsListener(ChooseGameActivity activity) {
		super(activity);
	}
}
