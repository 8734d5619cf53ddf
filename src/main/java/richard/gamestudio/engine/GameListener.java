/*
 * The callback has no arguments, so listeners read whatever changed from shared state.
 */
package richard.gamestudio.engine;

/**
 * A callback fired when its event happens: a confirmed dialog, a connection error, a completed
 * share or a changed setting.
 */
public interface GameListener {
	void onEvent();
}
