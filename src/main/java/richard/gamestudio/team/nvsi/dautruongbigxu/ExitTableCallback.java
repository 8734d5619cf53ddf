/*
 * Confirm listener for the exit dialog; its event runs the owning activity's onExitTable.
 */
package richard.gamestudio.team.nvsi.dautruongbigxu;

import richard.gamestudio.engine.GameListener;

class ExitTableCallback implements GameListener {
    final ExitTableDialogRunnable owner;

    ExitTableCallback(ExitTableDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent() {
        this.owner.activity.onExitTable();
    }
}
