/*
 * Holds a lobby game's icon resource and the listener run when it is tapped; the no-argument
 * constructor leaves both unset.
 */
package richard.gamestudio.team.nguyen;

import richard.gamestudio.engine.GameListener;

/**
 * A game entry: its icon and what a tap on it does.
 */
public class GameItem {
	public int iconRes;
	public GameListener listener;

	public GameItem() {
	}

	public GameItem(int iconRes) {
		this.iconRes = iconRes;
	}
}
