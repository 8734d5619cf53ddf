/*
 * Takes the tapped item from the list view itself and hands its id and name to
 * ChooseRoomActivity's static sendJoinRequest.
 */
package richard.gamestudio.bigxuonline;

import android.view.View;
import android.widget.AdapterView;

import unnamed.TableItem;

/**
 * A tap on a table asks to join it.
 */
class TableClickListener implements AdapterView.OnItemClickListener {
	final ChooseRoomActivity activity;

	TableClickListener(ChooseRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TableItem item = (TableItem) parent.getItemAtPosition(position);
		ChooseRoomActivity.sendJoinRequest(item.getId(), item.getName());
	}
}
