/*
 * A plain holder filled by PlayerInfo.read, one per game in a player's record.
 */
package unnamed;

/**
 * A player's results in one game.
 */
public class Record {
	public short gameId;
	public int win;
	public int lose;
	public int draw;
	public long score;
}
