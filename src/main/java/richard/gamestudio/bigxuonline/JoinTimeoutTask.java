/*
 * The 803 handler also clears this flag at once when a join fails.
 */
package richard.gamestudio.bigxuonline;

/**
 * Lets a new join request go out 3 s after the last one.
 */
class JoinTimeoutTask implements Runnable {
	@Override
	public void run() {
		ChooseRoomActivity.joinPending = false;
	}
}
