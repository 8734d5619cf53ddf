/*
 * Builds and shows the table-exit confirmation dialog when run on the UI thread from
 * onBackPressed. It attaches ExitTableCallback, so confirming leads to onExitTable.
 */
package richard.gamestudio.team.nvsi.dautruongbigxu;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.team.quanglong.suongame.DialogType;
import richard.gamestudio.team.quanglong.suongame.ExitDialog;

class ExitTableDialogRunnable implements Runnable {
    final BaseAppGameActivity activity;

    ExitTableDialogRunnable(BaseAppGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The dialog is built on the shared static context rather than on the stored activity.
        ExitDialog dialog = new ExitDialog(BaseStudioActivity.context, DialogType.EXIT_TABLE);
        dialog.confirmListener = new ExitTableCallback(this);
        dialog.show();
    }
}
