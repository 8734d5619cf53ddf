package richard.gamestudio.engine;

import android.widget.Toast;

/**
 * An instance of {@link ShowLongToastTask} which is used as a push up with long length.
 */
class ShowLongToastTask implements Runnable {
    private final String text;

    ShowLongToastTask(String text) {
        this.text = text;
    }

    public void run() {
        // Cancelling the previous toast replaces it at once instead of queueing messages behind
        // it.
        if (BaseStudioActivity.toast != null) {
            BaseStudioActivity.toast.cancel();
        }
        BaseStudioActivity.toast = Toast.makeText(BaseStudioActivity.context, text, Toast.LENGTH_LONG);
        BaseStudioActivity.toast.show();
    }
}
