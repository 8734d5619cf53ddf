/*
 * Scales a money label from one value to another over the given duration. When the effect
 * finishes, settle detaches the label and writes the stored balance to the player's seat.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import richard.gamestudio.team.son.PlayerSprite;

import unnamed.ScaleEffect;
import unnamed.ey;

/**
 * Shrinks a money label; at the end the label goes and the player's seat shows the new balance.
 */
class BalanceEffect extends ScaleEffect {
	final PlayerSprite player;
	final long balance;

	BalanceEffect(TienLenMienNam_Activity activity, float duration, float from, float to, PlayerSprite player, long balance) {
		super(duration, from, to);
		this.player = player;
		this.balance = balance;
	}

	@Override
	protected void onModifierFinished(ey label) {
		settle(label, player, balance);
	}

	/**
	 * ScoreEffect shares this method, so both effects end the same way.
	 */
	static void settle(ey label, PlayerSprite player, long balance) {
		label.detachSelf();
		player.setBalance(balance);
	}
}
