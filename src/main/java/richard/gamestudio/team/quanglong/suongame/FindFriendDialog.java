/*
 * Shows a friend-search dialog that sends an int friend id typed by the user. Search comes from
 * the button or from the keyboard action through FindFriendEditorListener. The dialog closes only
 * through its close button.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;

public class FindFriendDialog extends TransparentDialog implements
		View.OnClickListener {
	private Button closeButton;
	private Button searchButton;
	EditText searchInput;

	public FindFriendDialog(Context context) {
		super((Activity) context);
		setContentView(R.layout.custom_dialog_find_friend);
		// Back key and outside touches do not close it.
		setCancelable(false);
		searchInput = (EditText) findViewById(R.id.dialog_find_edtsearch);
		searchButton = (Button) findViewById(R.id.dialog_findfriends_button_search);
		closeButton = (Button) findViewById(R.id.dialog_findfriedn_button_thoat);
		searchButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		// The listener is given this dialog so the keyboard action can call searchFriend.
		searchInput.setOnEditorActionListener(new FindFriendEditorListener(this));
	}

	/**
	 * Empty text, or text that does not parse as an int friend id, shows a hint toast. The id is
	 * sent in packet 551.
	 */
	final void searchFriend(String text) {
		if (text.equals("")) {
			BaseStudioActivity.showShortToast(this.getContext().getString(
					R.string.find_friends));
		} else {
			try {
				// A parse failure throws before session.send, so no packet goes out; the dialog
				// stays open after a search either way.
				Packet p = new Packet((short) 551);
				p.writeInt(Integer.parseInt(text));
				BaseStudioActivity.session.send(p);
			} catch (Exception e) {
				Log.e("TAG", e.toString());
				BaseStudioActivity.showShortToast(this.getContext().getString(
						R.string.find_friends));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_findfriends_button_search:
			searchFriend(searchInput.getText().toString());
			break;
		// Any other click, such as the close button, dismisses.
		default:
			dismiss();
		}
	}
}
