/*
 * A sprite with a centred text child that shows cardCount. setCardCount is the only place that
 * changes either one, so after its first call the number and the text agree.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.team.son.PlayerSprite;

import unnamed.ImageFrame;
import unnamed.gn;
import unnamed.gx;
import unnamed.ix;
import unnamed.ly;

/**
 * The count of cards left in a player's hand, in a bubble beside the seat of its owner.
 */
public class SeatBubble extends gn {
	public PlayerSprite owner;
	private final gx text;
	private int cardCount;

	public SeatBubble(PlayerSprite owner, float x, float y, ImageFrame region, ix font, ly vbo) {
		super(x, y, region, vbo);
		this.owner = owner;
		text = new gx(getWidth() / 2, getHeight() / 2, font, "", 3, vbo);
		attachChild(text);
	}

	/** Sends a packet of the table through the session. */
	public static void send(Packet packet) {
		// Static and tied to no bubble: it only forwards the packet to BaseStudioActivity.session.
		BaseStudioActivity.session.send(packet);
	}

	public void setCardCount(int count) {
		cardCount = count;
		text.setText(String.valueOf(count));
	}

	public void addCardCount(int change) {
		// Relative to the current count: from 13, a change of -1 shows 12.
		setCardCount(cardCount + change);
	}

	public int getCardCount() {
		return cardCount;
	}
}
