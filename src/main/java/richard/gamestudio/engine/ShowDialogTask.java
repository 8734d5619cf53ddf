package richard.gamestudio.engine;

import richard.gamestudio.team.quanglong.suongame.PlayerInfoDialog;

import unnamed.PlayerInfo;

/**
 * Shows a dialog for the given player info.
 */
class ShowDialogTask implements Runnable {
    final EngineHost owner;
    private final PlayerInfo dialog;

    ShowDialogTask(EngineHost owner, PlayerInfo dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void run() {
        // Attaches to the static context, which is the most recently created activity.
        new PlayerInfoDialog(BaseStudioActivity.context, dialog).show();
    }
}
