/*
 * Posted to the UI thread after a successful 94 packet; opens ChooseGameActivity from whichever
 * activity is currently LoginActivity.instance.
 */
package richard.gamestudio.team.quanglong.suongame;

import richard.gamestudio.bigxuonline.ChooseGameActivity;

class OpenChooseGameForLoginTask implements Runnable {
    final GameServerListener listener;

    OpenChooseGameForLoginTask(GameServerListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        LoginActivity.instance.navigateTo(ChooseGameActivity.class);
    }
}
