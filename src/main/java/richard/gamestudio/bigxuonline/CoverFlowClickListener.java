/*
 * The tapped position indexes activity.gameList directly, so that list must hold the games in the
 * order the cover flow shows them, or another game's listener runs.
 */
package richard.gamestudio.bigxuonline;

import android.view.View;
import android.widget.AdapterView;

import richard.gamestudio.team.nguyen.GameItem;

/**
 * A tap on a cover-flow entry runs that game's listener.
 */
class CoverFlowClickListener implements AdapterView.OnItemClickListener {
	final ChooseGameActivity activity;

	CoverFlowClickListener(ChooseGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((GameItem) activity.gameList.elementAt(position)).listener.onEvent();
	}
}
