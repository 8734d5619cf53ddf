/*
 * A card sprite with face, rank, suit and back images that tracks selection, play and table state
 * and can return to its starting spot.
 */
package richard.gamestudio.team.son;

import unnamed.CardId;
import unnamed.ImageFrame;
import unnamed.ey;
import unnamed.gj;
import unnamed.gn;
import unnamed.ly;
import unnamed.mq;

/**
 * A playing card: the face (card.xml regions: 0-12 the ranks, 13 the face, 14 the back, 17 the
 * suits) or the back, its place in the hand (index), whether it is selected and whether it has
 * been played. state is 0 in the deck or hand, 1 on the table. Cards order by strength.
 */
public class Card extends gn implements Comparable<Card> {
	public CardId cardId;
	public int index, state;
	public boolean selected, played, faceUp;
	private final gn back;
	private final float homeX, homeY;
	private ey home;

	public Card(CardId cardId, int state, float x, float y, ImageFrame[] images, ly vbo) {
		super(x, y, images[13], vbo);
		this.cardId = cardId;
		this.state = state;
		homeX = x;
		homeY = y;
		// Rank and suit sit on the face at fixed fractions of its size; suit picks its frame by
		// index, and suits 2 and up tint the rank.
		gn rank = new gn(getWidth() / 4, getHeight() * 4 / 5, images[cardId.rank()], vbo);
		gj suit = new gj(getWidth() / 2, getHeight() * 2 / 5, images[17], vbo);
		suit.setFrame(cardId.suit());
		if (cardId.suit() >= 2) {
			rank.setColor(mq.c);
		}
		back = new gn(getWidth() / 2, getHeight() / 2, images[14], vbo);
		attachChild(rank);
		attachChild(suit);
		// The back is added last; setFaceUp(true) hides it.
		attachChild(back);
	}

	/** Shows the face or the back; either way the card stands unselected. */
	public void setFaceUp(boolean faceUp) {
		this.faceUp = faceUp;
		selected = false;
		back.setVisible(!faceUp);
	}

	/** A selected card stands 20 higher. */
	public void toggleSelected() {
		selected = !selected;
		setY(getY() + (selected ? 20 : -20));
	}

	public void setState(int state) {
		this.state = state;
	}

	/** Back in the deck: face down, off the table, under its first parent. */
	public void reset() {
		if (home == null) {
			// The parent at the first reset is kept as home, so later resets return the card there
			// even after it was moved elsewhere.
			home = getParent();
		}
		setParent(home);
		clearEffects();
		setPosition(homeX, homeY);
		setRotation(0);
		setScale(1);
		setZIndex(0);
		state = 0;
		played = false;
		setFaceUp(false);
	}

	@Override
	public int compareTo(Card other) {
		// Orders by ascending strength: strengths 3 and 7 give -4, so the first card sorts
		// earlier.
		return cardId.strength() - other.cardId.strength();
	}
}
