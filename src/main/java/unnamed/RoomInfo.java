/*
 * Carries a single flag, set for each entry by PlayerInfo.read from the packet's list of booleans.
 */
package unnamed;

/**
 * A table room the player was invited to, from the player's record (packet 550); it is not ready
 * until the player has answered by joining a table, and until then the lobby's friends icon blinks.
 */
public class RoomInfo {
	public boolean ready;
}
