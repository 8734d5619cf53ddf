/*
 * Keeps the tables of one room, whose id is stored in room, and merges each newly loaded page into
 * the rows by table id.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The tables of the selected room: name and players seated.
 */
public class TableAdapter extends TextRowAdapter {
	final short room;

	public TableAdapter(Context context, ArrayList<TableItem> tables, short room) {
		super(context, tables);
		this.room = room;
	}

	/** Adds a page of tables; a table already listed is replaced by its new state. */
	public void addItems(List<TableItem> tables) {
		// Example: with ids 0 to 9 listed, a page of ids 9 to 18 replaces table 9 in place and
		// appends 10 to 18, giving 19 rows.
		for (TableItem t : tables) {
			int i = indexOf(t.getId());
			if (i >= 0) {
				items.set(i, t);
			} else {
				items.add(t);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Linear search by id; returns -1 when no row has that id.
	 */
	private int indexOf(short id) {
		for (int i = 0; i < items.size(); i++) {
			if (((TableItem) items.get(i)).getId() == id) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected String text(Object item) {
		TableItem t = (TableItem) item;
		// Example: a table named T with 2 of its 4 seats taken reads "T   2/4".
		return t.getName() + "   " + t.getPlayerCount() + "/" + t.getMaxPlayers();
	}
}
