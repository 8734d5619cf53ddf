/*
 * Runnable that shows a TwoListDialog built from two item lists, using the static
 * BaseStudioActivity.context as its context.
 */
package richard.gamestudio.engine;

import java.util.ArrayList;

import richard.gamestudio.team.quanglong.suongame.TwoListDialog;

/**
 * Shows a dialog with two lists of items.
 */
class ShowTwoListDialogTask implements Runnable {
    final EngineHost owner;
    private final ArrayList firstItems;
    private final ArrayList secondItems;

    ShowTwoListDialogTask(EngineHost owner, ArrayList firstItems, ArrayList secondItems) {
        this.owner = owner;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
    }

    public void run() {
        // The lists go to the dialog in the order the constructor took them, first then second,
        // and the context is read when run executes.
        new TwoListDialog(BaseStudioActivity.context, firstItems, secondItems).show();
    }

}
