/*
 * Shows the connect-error toast for a failed sign-up connection. Unlike the login error listener,
 * it leaves errorCount alone and has no loading dialog to close.
 */
package richard.gamestudio.team.quanglong.suongame;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.GameListener;

class SignUpErrorListener implements GameListener {
    final SignUpDialog dialog;

    SignUpErrorListener(SignUpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onEvent() {
        BaseStudioActivity.showShortToast(this.dialog.getContext().getString(R.string.connect_error));

    }
}
