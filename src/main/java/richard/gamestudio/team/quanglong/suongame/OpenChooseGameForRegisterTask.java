/*
 * Posted to the UI thread after a successful 97 packet; opens ChooseGameActivity from the current
 * LoginActivity.instance, just as the login task does.
 */
package richard.gamestudio.team.quanglong.suongame;

import richard.gamestudio.bigxuonline.ChooseGameActivity;

class OpenChooseGameForRegisterTask implements Runnable {
    final GameServerListener listener;

    OpenChooseGameForRegisterTask(GameServerListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        LoginActivity.instance.navigateTo(ChooseGameActivity.class);

    }
}
