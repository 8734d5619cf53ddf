package richard.gamestudio.team.nguyen;

import richard.gamestudio.bigxuonline.R;

/**
 * Highlights the "cao thu" tab after the first reply. The other tab keeps its layout background.
 */
class TabHighlightRunnable implements Runnable {
	final TopResponseListener outer;

	TabHighlightRunnable(TopResponseListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.outer.topCaoThuButton
				.setBackgroundResource(R.drawable.login_choithu);
	}
}
