/*
 * Adds nothing to UpdateNoticeListener, so tapping this entry only shows the update toast.
 */
package richard.gamestudio.bigxuonline;

/**
 * The Ban ca entry: the game has no table screen yet.
 */
class BancaClickListener extends UpdateNoticeListener {
	BancaClickListener(ChooseGameActivity activity) {
		super(activity);
	}
}
