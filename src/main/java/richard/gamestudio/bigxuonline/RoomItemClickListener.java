/*
 * Both the tap handler and the 805 handler use select, which is how the first room gets picked
 * when rooms arrive.
 */
package richard.gamestudio.bigxuonline;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import unnamed.RoomItem;

/**
 * A tap on a room selects it and asks for its first page of tables.
 */
class RoomItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseRoomActivity activity;

	RoomItemClickListener(ChooseRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.currentIndex = position;
		select(activity, position);
		// Tables from 801 are appended, so the old room's list is emptied first; otherwise its
		// tables would stay above the new room's.
		activity.tableAdapter.setItems(new ArrayList());
		activity.requestTableList();
	}

	/** Marks the room at this index selected and takes its table range. */
	static void select(ChooseRoomActivity activity, int index) {
		for (int i = 0; i < activity.roomAdapter.getCount(); i++) {
			((RoomItem) activity.roomAdapter.getItem(i)).setSelected(i == index);
		}
		activity.roomAdapter.notifyDataSetChanged();
		RoomItem item = (RoomItem) activity.roomAdapter.getItem(index);
		activity.rangeStart = item.getRangeStart();
		activity.rangeEnd = item.getRangeEnd();
		// The length is end minus start, narrowed to a short: a room spanning 100 to 149 gives 49.
		activity.rangeLength = (short) (activity.rangeEnd - activity.rangeStart);
	}
}
