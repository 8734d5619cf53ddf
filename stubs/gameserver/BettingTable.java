// Part of the game-server stand-in: a betting table (Xoc Dia, Dua Ngua). Players put running totals
// on the game's slots during a betting window; when it ends (and the game's drawing time has passed)
// a random draw settles every bet (968) and the next window opens.
package gameserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import richard.gamestudio.engine.Packet;

abstract class BettingTable extends Table {
	/** The betting window: the clients count 24 s (TestBaseActivity.setBetPhaseSeconds(24)); tests may shorten it. */
	final long windowMillis = Long.getLong("gameserver.betting.millis", 24000);
	final Random random = new Random();
	private final int slots;
	/** Per player: the running total on each slot in this window. */
	private final Map<Session, long[]> bets = new HashMap<Session, long[]>();
	private ScheduledExecutorService clock;
	private long windowStart;

	BettingTable(GameServer server, short id, short gameId, String name, long bet, int slots) {
		super(server, id, gameId, name, bet, 10);
		this.slots = slots;
	}

	/** How long after the betting window the result is sent (968). */
	long drawMillis() {
		return 0;
	}

	/** The round's result, drawn at random. */
	abstract int draw();

	abstract boolean wins(int result, int slot);

	/** What a stake on a winning slot earns on top of being returned. */
	abstract long profit(int slot, long stake);

	/** The game's part of the table state, after the common part. */
	abstract void writeGameState(Packet p);

	/** 968 in the game's layout; each row: id, stake, winnings, losses, balance. */
	abstract void writeResult(Packet p, int result, long staked, long won, List<long[]> rows);

	/** A bet of the player was taken or refused. */
	void betAnswered(Session s, boolean taken) {
	}

	/** 900: the player's record (550 layout) to the others; the first player starts the rounds. */
	@Override
	void onJoin(Session s) {
		Packet p = new Packet((short) 900);
		s.account.writeInfo(p);
		broadcastExcept(s, p);
		if (clock == null) {
			windowStart = System.currentTimeMillis();
			clock = Executors.newSingleThreadScheduledExecutor(r -> {
				Thread t = new Thread(r, "betting-table");
				t.setDaemon(true);
				return t;
			});
			clock.scheduleAtFixedRate(this::playRound, windowMillis + drawMillis(), windowMillis + drawMillis(),
					TimeUnit.MILLISECONDS);
		}
	}

	/** A player who leaves takes his open bets back; an empty table stops. */
	@Override
	void onLeave(Session s) {
		bets.remove(s);
		if (players.isEmpty() && clock != null) {
			clock.shutdownNow();
			clock = null;
		}
	}

	/**
	 * 907: short id, str name, str description, long bet, short maxPlayers, short n, n x player
	 * (550 record), short hostId, int ms left of the betting window; then the game's part.
	 */
	@Override
	void sendState(Session s) {
		Packet p = stateHeader(bet);
		for (Session o : players) {
			o.account.writeInfo(p);
		}
		p.writeShort(host.account.id);
		p.writeInt((int) Math.max(0, windowMillis - (System.currentTimeMillis() - windowStart)));
		writeGameState(p);
		s.send(p);
	}

	/** The bets so far: byte n, n x {short id, one long per slot}. */
	void writeBets(Packet p) {
		p.writeByte((byte) bets.size());
		for (Map.Entry<Session, long[]> e : bets.entrySet()) {
			p.writeShort(e.getKey().account.id);
			for (long amount : e.getValue()) {
				p.writeLong(amount);
			}
		}
	}

	/**
	 * 902 carries the player's running total per slot; the increases are taken if the balance
	 * covers all his bets, and his totals go to the table (917: short id, one long per slot).
	 */
	@Override
	boolean handleGame(Session s, Packet p) {
		if (p.getCommand() != 902) {
			return false;
		}
		long[] totals = bets.containsKey(s) ? bets.get(s).clone() : new long[slots];
		long staked = 0;
		for (int k = 0; k < slots; k++) {
			totals[k] = Math.max(totals[k], p.readLong());
			staked += totals[k];
		}
		boolean taken = staked <= s.account.money;
		if (taken) {
			bets.put(s, totals);
			Packet b = new Packet((short) 917);
			b.writeShort(s.account.id);
			for (long amount : totals) {
				b.writeLong(amount);
			}
			broadcast(b);
		}
		betAnswered(s, taken);
		return true;
	}

	/** Ends the betting window: draws the result, settles every player's bets and opens the next window. */
	synchronized void playRound() {
		int result = draw();
		List<long[]> rows = new ArrayList<long[]>();
		long staked = 0, won = 0;
		for (Session s : players) {
			long[] b = bets.containsKey(s) ? bets.get(s) : new long[slots];
			long stake = 0, winnings = 0, losses = 0;
			for (int k = 0; k < slots; k++) {
				stake += b[k];
				if (wins(result, k)) {
					winnings += profit(k, b[k]);
				} else {
					losses += b[k];
				}
			}
			if (stake > 0) {
				recordRound(s, winnings - losses);
			}
			staked += stake;
			won += winnings;
			rows.add(new long[] { s.account.id, stake, winnings, losses, s.account.money });
		}
		Packet p = new Packet((short) 968);
		writeResult(p, result, staked, won, rows);
		broadcast(p);
		bets.clear();
		roundEnded();
		windowStart = System.currentTimeMillis();
	}
}
