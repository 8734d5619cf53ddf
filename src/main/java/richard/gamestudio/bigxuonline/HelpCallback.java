/*
 * Being a GuideDialog itself, it opens the Bau cua guide on each event; onClosed is empty, so
 * closing the guide triggers nothing further.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.engine.GameListener;
import richard.gamestudio.team.nguyen.GuideDialog;

/**
 * The help dialog's rules button: opens the per-game rules, starting with Bau cua.
 */
class HelpCallback extends GuideDialog implements GameListener {
	final ChooseGameActivity activity;

	HelpCallback(ChooseGameActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onEvent() {
		showGuide(GameHelper.BAU_CUA);
	}

	@Override
	public void onClosed() {
	}
}
