/*
 * Holds only a title, set once in the constructor.
 */
package unnamed;

/**
 * A charging option by scratch card.
 */
public class CardItem {
	private final String title;

	public CardItem(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
