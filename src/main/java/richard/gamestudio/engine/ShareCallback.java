package richard.gamestudio.engine;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import unnamed.ShareSuccessResult;

/**
 * The {@link ShareCallback} handler result for share.
 */
class ShareCallback implements FacebookCallback<ShareSuccessResult> {
    private final GameListener listener;

    ShareCallback(GameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(ShareSuccessResult results) {
        // A null listener is allowed. Cancel and error are ignored, so the listener only hears of
        // success.
        if (listener != null) {
            listener.onEvent();
        }
    }

    @Override
    public void onError(FacebookException error) {
    }
}
