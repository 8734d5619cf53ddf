/*
 * Adds nothing to PlayerScoreTask; the separate type only tells which of the two result tasks this
 * is.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import richard.gamestudio.team.son.PlayerSprite;

/**
 * The score of the first player of a two-player result.
 */
class FirstPlayerScoreTask extends PlayerScoreTask {
	FirstPlayerScoreTask(TienLenMienNam_Activity activity, PlayerSprite player, long amount, long balance) {
		super(activity, player, amount, balance);
	}
}
