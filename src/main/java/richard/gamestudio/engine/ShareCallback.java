/*
 * Facebook share callback that calls the listener's onEvent only when the share succeeds; cancel
 * and error do nothing.
 */
package richard.gamestudio.engine;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

/**
 * The {@link ShareCallback} handler result for share.
 */
class ShareCallback implements FacebookCallback<Sharer.Result> {
    private final GameListener listener;

    ShareCallback(GameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(Sharer.Result results) {
        // A null listener is allowed, and a successful share then has no effect.
        if (listener != null) {
            listener.onEvent();
        }
    }

    @Override
    public void onError(FacebookException error) {
    }
}
