package richard.gamestudio.engine;

import android.widget.Toast;

/**
 *{@link ShowShortToastTask} store the toast instance that used to show a short toast.
 */
class ShowShortToastTask implements Runnable {
    private final String text;

    ShowShortToastTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        // Cancelling the previous toast replaces it at once instead of queueing messages behind
        // it.
        if (BaseStudioActivity.toast != null) {
            BaseStudioActivity.toast.cancel();
        }
        BaseStudioActivity.toast = Toast.makeText(BaseStudioActivity.context, text, Toast.LENGTH_SHORT);
        BaseStudioActivity.toast.show();
    }
}
