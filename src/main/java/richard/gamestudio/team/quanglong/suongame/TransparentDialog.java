/*
 * Base dialog with a full-screen translucent theme, no title and the transparentDialog color as
 * its background.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import richard.gamestudio.bigxuonline.R;

public class TransparentDialog extends Dialog {

    public TransparentDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        // Must come before any content is set; subclasses call setContentView after this
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.transparentDialog);
    }
}
