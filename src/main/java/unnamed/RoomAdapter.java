/*
 * Lists rooms by name and marks the selected one through both the row's selected state and its
 * background color.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The row of rooms; the selected room is highlighted.
 */
public class RoomAdapter extends TextRowAdapter {
	public RoomAdapter(Context context, ArrayList<RoomItem> rooms) {
		super(context, rooms);
	}

	@Override
	protected String text(Object item) {
		return ((RoomItem) item).getName();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		// Both the state and the color are set on every call, so a recycled row that showed a
		// selected room loses its highlight when it is reused for one that is not selected.
		boolean selected = ((RoomItem) getItem(position)).isSelected();
		row.setSelected(selected);
		row.setBackgroundColor(selected ? Color.rgb(200, 120, 0) : Color.rgb(60, 60, 90));
		return row;
	}
}
