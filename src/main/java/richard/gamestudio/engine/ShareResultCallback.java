/*
 * Callback for the Facebook game request dialog; on success it sends a packet built with the
 * command value 1082 through the static session, while cancel and error do nothing.
 */
package richard.gamestudio.engine;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.GameRequestDialog;

/**
 * An instance of {@link ShareResultCallback} used to control share results.
 */
class ShareResultCallback implements FacebookCallback<GameRequestDialog.Result> {
    final BaseStudioActivity activity;

    ShareResultCallback(BaseStudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(GameRequestDialog.Result result) {
        Packet packet = new Packet((short) 1082);
        // Uses whatever session BaseStudioActivity holds at the moment the dialog reports success,
        // not when the callback was created.
        BaseStudioActivity.session.send(packet);
    }

    @Override
    public void onError(FacebookException error) {
    }
}
