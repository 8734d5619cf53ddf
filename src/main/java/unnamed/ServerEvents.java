/*
 * Holds process-wide static slots for packet handlers and a game listener; each is null until some
 * code assigns it, and a new assignment replaces the old one for every caller.
 */
package unnamed;

import android.util.Log;

import richard.gamestudio.engine.GameListener;
import richard.gamestudio.engine.PacketListener;

/**
 * Where server events go: the handlers of packets 610 to 612, the listener of the lobby's money
 * updates and the server's statistics.
 */
public class ServerEvents {
	public static PacketListener firstHandler;
	public static PacketListener secondHandler;
	public static PacketListener thirdHandler;
	public static GameListener gameListener;

	/** Logs the statistics of packet 600: players online, open tables, games played, gold won. */
	public static void reportStats(Short online, Short tables, Long games, Long gold, boolean connected) {
		// The counts are boxed, so a null one prints as "null"; a false connected flag appends the
		// disconnect note.
		Log.i("ServerEvents", "online " + online + ", tables " + tables + ", games " + games + ", gold " + gold
				+ (connected ? "" : ", server disconnected"));
	}
}
