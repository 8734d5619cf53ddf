/*
 * Runnable that builds and shows a PlayerInfoDialog for one player, using the static
 * BaseStudioActivity.context as its context.
 */
package richard.gamestudio.engine;

import richard.gamestudio.team.quanglong.suongame.PlayerInfoDialog;

import unnamed.PlayerInfo;

/**
 * Shows a dialog for the given player info.
 */
class ShowDialogTask implements Runnable {
    final EngineHost owner;
    private final PlayerInfo player;

    ShowDialogTask(EngineHost owner, PlayerInfo player) {
        this.owner = owner;
        this.player = player;
    }

    public void run() {
        // The context is read at run time, so the dialog uses the activity most recently set in
        // onCreate.
        new PlayerInfoDialog(BaseStudioActivity.context, player).show();
    }
}
