// Part of the game-server stand-in: the accounts, in memory.
package gameserver;

import java.util.LinkedHashMap;
import java.util.Map;

class Accounts {
	private final Map<String, Account> byName = new LinkedHashMap<String, Account>();

	/** Registers a new account, or returns null when the user name is taken. */
	synchronized Account register(String userName, String password) {
		String key = userName.toLowerCase();
		if (byName.containsKey(key)) {
			return null;
		}
		Account a = new Account((short) (byName.size() + 1), userName, password);
		byName.put(key, a);
		return a;
	}

	synchronized Account get(String userName) {
		return byName.get(userName.toLowerCase());
	}

	synchronized Account byId(int playerId) {
		for (Account a : byName.values()) {
			if (a.id == playerId) {
				return a;
			}
		}
		return null;
	}

	synchronized Account[] all() {
		return byName.values().toArray(new Account[0]);
	}
}
