/*
 * Holds a room's name, the bounds of its table ids and a mutable selected flag that RoomAdapter
 * reads when drawing rows. Example: bounds 20 and 40 cover 20 tables, with ids 20 to 39.
 */
package unnamed;

/**
 * A room of one game: its tables have the ids rangeStart to rangeEnd - 1.
 */
public class RoomItem {
	private final short rangeStart;
	private final short rangeEnd;
	private final String name;
	private boolean selected;

	public RoomItem(short rangeStart, short rangeEnd, String name) {
		this.rangeStart = rangeStart;
		this.rangeEnd = rangeEnd;
		this.name = name;
	}

	public short getRangeStart() {
		return rangeStart;
	}

	public short getRangeEnd() {
		return rangeEnd;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
