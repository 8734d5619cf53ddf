/*
 * Fills the login fields with the saved user name and password on the UI thread. When no user name
 * is saved, both fields are left as they are, whatever password is stored.
 */
package richard.gamestudio.team.quanglong.suongame;

import richard.gamestudio.engine.Prefs;

class LoadCredentialsTask implements Runnable {
    final LoginActivity activity;

    LoadCredentialsTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        String username = Prefs.getString(LoginActivity.context, "USER_NAME");
        String password = Prefs.getString(LoginActivity.context, "USER_PAS");
        if (username == null) {
            return;
        } else {
            this.activity.usernameInput.setText(username);
            this.activity.passwordInput.setText(password);
        }
    }
}
