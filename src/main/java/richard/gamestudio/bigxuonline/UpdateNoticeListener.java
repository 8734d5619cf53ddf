/*
 * Each tap shows the R.string.update text as a short toast; subclasses such as the Ban ca and Bau
 * cua entries add nothing.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.GameListener;

/**
 * A lobby entry of a game that has no table screen: tells the player it is being updated.
 */
class UpdateNoticeListener implements GameListener {
	final ChooseGameActivity activity;

	UpdateNoticeListener(ChooseGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent() {
		BaseStudioActivity.showShortToast(activity.getString(R.string.update));
	}
}
