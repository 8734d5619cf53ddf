/*
 * A ComposedEffect over the given effects. Only the end of the whole composition settles the
 * label, through BalanceEffect.settle, so the balance changes once, after the last effect.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import richard.gamestudio.team.son.PlayerSprite;

import unnamed.ComposedEffect;
import unnamed.Effect;
import unnamed.ey;

/**
 * Runs a score label's effects one after the other; at the end the label goes and the player's
 * seat shows the new balance.
 */
class ScoreEffect extends ComposedEffect {
	final PlayerSprite player;
	final long balance;

	ScoreEffect(TienLenMienNam_Activity activity, Effect[] effects, PlayerSprite player, long balance) {
		super(effects);
		this.player = player;
		this.balance = balance;
	}

	@Override
	protected void onModifierFinished(ey label) {
		BalanceEffect.settle(label, player, balance);
	}
}
