/*
 * Stores one missions-dialog row as an id, title and target, all fixed at construction, plus a
 * listener that can be set or replaced at any time. start() hands control to that listener; with
 * none set it returns without doing anything.
 */
package unnamed;

import richard.gamestudio.engine.GameListener;

/**
 * A mission of the missions dialog: ids -2 and -1 are the share and reward rows, 1000 to 1999
 * install missions, the others action missions. start() runs the listener set for it.
 */
public class Mission {
	private final int id;
	private final String title;
	private final String target;
	/**
	 * Null until setListener is called; each call replaces the previous listener rather than
	 * adding one.
	 */
	private GameListener listener;

	public Mission(int id, String title, String target) {
		this.id = id;
		this.title = title;
		this.target = target;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getTarget() {
		return target;
	}

	public void setListener(GameListener listener) {
		this.listener = listener;
	}

	public void start() {
		if (listener != null) {
			listener.onEvent();
		}
	}
}
