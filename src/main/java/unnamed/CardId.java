/*
 * Rank and suit come from value alone: value 27 is suit 2, rank 1, and strength 1 * 4 + 2 = 6.
 */
package unnamed;

/**
 * A card of the 52: value = suit * 13 + rank. Ranks 0 to 12 are 3, 4 ... K, A, 2; suits 0 to 3
 * are spades, clubs, diamonds, hearts. Strength orders the cards by rank, then suit.
 */
public class CardId {
	public byte value;

	public CardId(byte value) {
		this.value = value;
	}

	public int rank() {
		return value % 13;
	}

	public int suit() {
		return value / 13;
	}

	public int strength() {
		return rank() * 4 + suit();
	}
}
