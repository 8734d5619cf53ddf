package richard.gamestudio.team.nguyen;

import java.util.ArrayList;

import richard.gamestudio.engine.BaseStudioActivity;

/**
 * Builds a new adapter over the given list and attaches it. The old adapter is notified once
 * before it is replaced.
 */
class TopListUpdater implements Runnable {
	private final ArrayList list;

	final TopPlayersDialog outer;

	TopListUpdater(TopPlayersDialog outer, ArrayList list) {
		this.outer = outer;
		this.list = list;
	}

	@Override
	public void run() {
		if (outer.adapter != null) {
			outer.adapter.notifyDataSetChanged();
		}
		outer.adapter = new TopPlayersAdapter(BaseStudioActivity.context,
				list);
		outer.listView.setAdapter(outer.adapter);
	}
}
