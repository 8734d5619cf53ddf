/*
 * Switches the TopPlayersDialog between its two tabs and closes it. The chosen tab button gets the
 * login_choithu background and the other gets login_dangky, and the matching list from the latest
 * 543 reply is shown through showList. Views are found through topDialog.dialog, so clicks work
 * only after show has run.
 */
package richard.gamestudio.team.nguyen;

import android.view.View;

import richard.gamestudio.bigxuonline.R;

class TopTabClickListener implements View.OnClickListener {
	final TopPlayersDialog topDialog;

	TopTabClickListener(TopPlayersDialog topDialog) {
		this.topDialog = topDialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topcaothu_buttonTopcaothu:
			topDialog.dialog.findViewById(R.id.topcaothu_buttonTopGamethu)
					.setBackgroundResource(R.drawable.login_dangky);
			topDialog.dialog.findViewById(R.id.topcaothu_buttonTopcaothu)
					.setBackgroundResource(R.drawable.login_choithu);
			// Passes the list of the latest reply.
			topDialog.showList(topDialog.topCaoThuList);
			break;
		case R.id.topcaothu_buttonTopGamethu:
			// Before any reply this is the empty list the dialog starts with, so an empty list is
			// shown.
			topDialog.showList(topDialog.topGameThuList);
			topDialog.dialog.findViewById(R.id.topcaothu_buttonTopGamethu)
					.setBackgroundResource(R.drawable.login_choithu);
			topDialog.dialog.findViewById(R.id.topcaothu_buttonTopcaothu)
					.setBackgroundResource(R.drawable.login_dangky);
			break;
		case R.id.topcaothu_imgClose:
			// Only dismisses the dialog; the session's topListener set by show stays in place.
			topDialog.dismiss();
			break;
		}
	}
}
