/*
 * Plain public fields with no logic; packet readers fill them one by one and screens read them
 * directly.
 */
package richard.gamestudio.team.son;

/**
 * A table's header, as the table state carries it, plus the game's status at the table.
 */
public class TableInfo {
	public short tableId;
	public String tableName;
	/** The table's description, or its password. */
	public String description;
	public byte mode;
	public long bet;
	public short maxPlayers;
	public short playerCount;
	/** The game's status: 8 while a round is played. */
	public int status;
}
