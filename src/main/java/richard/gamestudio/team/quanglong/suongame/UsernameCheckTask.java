/*
 * Puts the server's message as the error of the sign-up dialog's user name field when run.
 */
package richard.gamestudio.team.quanglong.suongame;

/**
 * Shows the server's verdict on a user name that cannot be registered on the user name field.
 */
class UsernameCheckTask implements Runnable {
	final SignUpPacketListener listener;
	private final String message;

	UsernameCheckTask(SignUpPacketListener listener, String message) {
		this.listener = listener;
		this.message = message;
	}

	@Override
	public void run() {
		listener.dialog.usernameInput.setError(message);
	}
}
