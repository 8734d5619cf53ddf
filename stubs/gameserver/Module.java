// Part of the game-server stand-in: one group of commands.
package gameserver;

import richard.gamestudio.engine.Packet;

interface Module {
	/** Handles the packet and returns true when it is one of this module's commands. */
	boolean handle(Session s, Packet p);

	/** The session's connection has closed. */
	default void left(Session s) {
	}
}
