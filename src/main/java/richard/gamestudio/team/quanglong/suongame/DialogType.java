/*
 * Which place an exit dialog offers to leave: room, table or mini game.
 */
package richard.gamestudio.team.quanglong.suongame;

/**
 * What an exit dialog asks to leave.
 */
public enum DialogType {
	EXIT_ROOM, EXIT_TABLE, EXIT_MINI_GAME
}
