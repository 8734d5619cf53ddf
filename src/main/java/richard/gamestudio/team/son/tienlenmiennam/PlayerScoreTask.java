/*
 * On the UI thread, sets the seat's balance and then shows the change as a message.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import richard.gamestudio.engine.Utils;
import richard.gamestudio.team.son.PlayerSprite;

/**
 * Shows a player's gain or loss on his seat, and his new balance.
 */
class PlayerScoreTask extends TableTask {
	final PlayerSprite player;
	final long amount, balance;

	PlayerScoreTask(TienLenMienNam_Activity activity, PlayerSprite player, long amount, long balance) {
		super(activity);
		this.player = player;
		this.amount = amount;
		this.balance = balance;
	}

	@Override
	void apply() {
		player.setBalance(balance);
		// A plus sign is added only when amount is above zero; every other amount goes to
		// formatMoney as it is.
		player.showMessage((amount > 0 ? "+" : "") + Utils.formatMoney(amount), 3);
	}
}
