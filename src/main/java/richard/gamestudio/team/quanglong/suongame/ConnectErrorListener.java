/*
 * Handles a failed connection for the login screen: the loading dialog is closed, a short
 * connect-error toast is shown and the shared DeviceInfo.errorCount is bumped.
 */
package richard.gamestudio.team.quanglong.suongame;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.DeviceInfo;
import richard.gamestudio.engine.GameListener;

class ConnectErrorListener implements GameListener {
    final LoginActivity activity;

    ConnectErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent() {

        activity.hideLoading();
        BaseStudioActivity.showShortToast(activity.getString(R.string.connect_error));
        DeviceInfo.errorCount++;
    }
}
