/*
 * Shows a HelpDialog with the notice text built in GameServerListener. It is posted through
 * runOnUiThread so that it runs on the UI thread, and it uses BaseStudioActivity.context as the
 * dialog context.
 */
package richard.gamestudio.team.quanglong.suongame;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.team.nguyen.HelpDialog;

class ShowNoticeTask implements Runnable {
    final GameServerListener listener;
    private final String message;

    ShowNoticeTask(GameServerListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        HelpDialog dialog = new HelpDialog(BaseStudioActivity.context, message, null);
        dialog.show();
    }
}
