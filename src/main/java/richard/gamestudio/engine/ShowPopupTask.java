/*
 * Runnable that builds and shows a PlayerInfoPopup for one player, using
 * BaseStudioActivity.instance rather than context.
 */
package richard.gamestudio.engine;

import richard.gamestudio.team.quanglong.suongame.PlayerInfoPopup;

import unnamed.PlayerInfo;

/**
 * Shows a popup for the given player info.
 */
class ShowPopupTask implements Runnable {
    final EngineHost owner;
    private final PlayerInfo player;

    ShowPopupTask(EngineHost owner, PlayerInfo player) {
        this.owner = owner;
        this.player = player;
    }

    public void run() {
        // The instance is read at run time; onCreate sets it to the same activity as context.
        new PlayerInfoPopup(BaseStudioActivity.instance, player).show();
    }
}
