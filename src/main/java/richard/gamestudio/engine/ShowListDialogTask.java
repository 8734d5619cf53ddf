/*
 * Runnable that builds and shows a ListDialog over the given items, with the static
 * BaseStudioActivity.context as its context.
 */
package richard.gamestudio.engine;

import java.util.ArrayList;

import richard.gamestudio.team.quanglong.suongame.ListDialog;

/**
 * Shows a list dialog with the given items.
 */
class ShowListDialogTask implements Runnable {
    final EngineHost owner;
    private final ArrayList items;

    ShowListDialogTask(EngineHost owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    public void run() {
        // The context is read when run executes, so it is the last activity that ran onCreate.
        new ListDialog(BaseStudioActivity.context, items).show();
    }
}
