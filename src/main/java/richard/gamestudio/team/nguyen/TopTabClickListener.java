package richard.gamestudio.team.nguyen;

import android.view.View;

import richard.gamestudio.bigxuonline.R;

/**
 * Tab switch. The chosen tab gets login_choithu and the other gets login_dangky. The close image
 * dismisses the dialog.
 */
class TopTabClickListener implements View.OnClickListener {
	final TopPlayersDialog outer;

	TopTabClickListener(TopPlayersDialog outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topcaothu_buttonTopcaothu:
			outer.dialog.findViewById(R.id.topcaothu_buttonTopGamethu)
					.setBackgroundResource(R.drawable.login_dangky);
			outer.dialog.findViewById(R.id.topcaothu_buttonTopcaothu)
					.setBackgroundResource(R.drawable.login_choithu);
			// Passes the list of the latest reply.
			outer.showList(outer.topCaoThuList);
			break;
		case R.id.topcaothu_buttonTopGamethu:
			outer.showList(outer.topGameThuList);
			outer.dialog.findViewById(R.id.topcaothu_buttonTopGamethu)
					.setBackgroundResource(R.drawable.login_choithu);
			outer.dialog.findViewById(R.id.topcaothu_buttonTopcaothu)
					.setBackgroundResource(R.drawable.login_dangky);
			break;
		case R.id.topcaothu_imgClose:
			outer.dismiss();
			break;
		}
	}
}
