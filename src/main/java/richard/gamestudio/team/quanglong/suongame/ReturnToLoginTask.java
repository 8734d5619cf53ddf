/*
 * Runs on the UI thread and sends the current activity back to LoginActivity through
 * navigateToHold.
 */
package richard.gamestudio.team.quanglong.suongame;

class ReturnToLoginTask implements Runnable {
    final ReturnToLoginListener listener;

    ReturnToLoginTask(ReturnToLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        LoginActivity.instance.navigateToHold(LoginActivity.class);
    }
}
