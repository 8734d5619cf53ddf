package unnamed;

/**
 * A room of the player's record (packet 550); the lobby's friends icon blinks while the first one
 * is not ready.
 */
public class RoomInfo {
	public boolean ready;
}
