/*
 * Runs the friend search with the field's current text on any editor action, and returns true to
 * mark the action handled.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's action on the search field searches, as the search button does.
 */
class FindFriendEditorListener implements TextView.OnEditorActionListener {
	final FindFriendDialog dialog;

	FindFriendEditorListener(FindFriendDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		dialog.searchFriend(dialog.searchInput.getText().toString());
		return true;
	}
}
