/*
 * Runs on the UI thread for TopPlayersDialog.showList, building a new TopPlayersAdapter over the
 * given list and setting it on the dialog's ListView, so each call replaces the adapter instead of
 * editing its items.
 */
package richard.gamestudio.team.nguyen;

import java.util.ArrayList;

import richard.gamestudio.engine.BaseStudioActivity;

class TopListUpdater implements Runnable {
	private final ArrayList list;

	final TopPlayersDialog topDialog;

	TopListUpdater(TopPlayersDialog topDialog, ArrayList list) {
		this.topDialog = topDialog;
		this.list = list;
	}

	@Override
	public void run() {
		if (topDialog.adapter != null) {
			topDialog.adapter.notifyDataSetChanged();
		}
		topDialog.adapter = new TopPlayersAdapter(BaseStudioActivity.context,
				list);
		topDialog.listView.setAdapter(topDialog.adapter);
	}
}
