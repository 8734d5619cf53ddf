/*
 * An immutable pair of a display title and a gold amount, both fixed at construction.
 */
package unnamed;

/**
 * A charging option by SMS: its title and the gold it gives.
 */
public class SmsItem {
	private final String title;
	private final long value;

	public SmsItem(String title, long value) {
		this.title = title;
		this.value = value;
	}

	public String getTitle() {
		return title;
	}

	public long getValue() {
		return value;
	}
}
