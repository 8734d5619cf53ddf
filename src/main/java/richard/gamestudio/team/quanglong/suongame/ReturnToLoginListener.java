/*
 * On disconnect, posts a ReturnToLoginTask to the UI thread of the current LoginActivity.instance,
 * not of the activity stored here.
 */
package richard.gamestudio.team.quanglong.suongame;

import richard.gamestudio.engine.GameListener;

class ReturnToLoginListener implements GameListener {
    final LoginActivity activity;

    ReturnToLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent() {
        LoginActivity.instance.runOnUiThread(new ReturnToLoginTask(this));
    }
}
