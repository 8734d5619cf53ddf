/*
 * Adds nothing to FindFriendDialog; it only passes the context to that constructor.
 */
package unnamed;

import android.content.Context;

import richard.gamestudio.team.quanglong.suongame.FindFriendDialog;

/**
 * The room screen's friends dialog, where a friend is found by id.
 */
public class FriendsDialog extends FindFriendDialog {
	public FriendsDialog(Context context) {
		super(context);
	}
}
