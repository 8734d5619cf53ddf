// Part of the game-server stand-in: a Xoc Dia table. Four coins are shaken; the result index 0..15
// picks their faces (the client's resultMasks) and the count of red coins picks the winning slots.
package gameserver;

import java.util.List;

import richard.gamestudio.engine.Packet;

class XocDiaTable extends BettingTable {
	/** The winning slots for 0..4 red coins (the client's getResultSlots). */
	static final int[][] WINNERS = { { 0, 2, 4 }, { 1, 2, 5 }, { 0, 6 }, { 1, 3, 7 }, { 0, 3, 8 } };
	/**
	 * Odds in tenths per slot: even and odd 1:1, mostly white and mostly red (0-1 or 3-4 red) 1:2,
	 * four of a kind (bao) 1:15, three and one (xam) 1:3.5, two and two (song long) 1:1.5.
	 */
	static final long[] ODDS_TENTHS = { 10, 10, 20, 20, 150, 35, 15, 35, 150 };
	private int lastResult;

	XocDiaTable(GameServer server, short id, String name, long bet) {
		super(server, id, richard.gamestudio.bigxuonline.GameHelper.XOC_DIA, name, bet, 9);
	}

	/** Red coins of result index 0..15: 0 for 0, 1 for 1-4, 2 for 5-10, 3 for 11-14, 4 for 15. */
	static int redCoins(int result) {
		return result == 0 ? 0 : result <= 4 ? 1 : result <= 10 ? 2 : result <= 14 ? 3 : 4;
	}

	@Override
	int draw() {
		return lastResult = random.nextInt(16);
	}

	@Override
	boolean wins(int result, int slot) {
		for (int winner : WINNERS[redCoins(result)]) {
			if (winner == slot) {
				return true;
			}
		}
		return false;
	}

	@Override
	long profit(int slot, long stake) {
		return stake * ODDS_TENTHS[slot] / 10;
	}

	/** byte last result, then the bets so far. */
	@Override
	void writeGameState(Packet p) {
		p.writeByte((byte) lastResult);
		writeBets(p);
	}

	/**
	 * 968: byte result, long staked, long won (table totals), byte n, n x {short id, long stake,
	 * long balance, long winnings, long losses}.
	 */
	@Override
	void writeResult(Packet p, int result, long staked, long won, List<long[]> rows) {
		p.writeByte((byte) result);
		p.writeLong(staked);
		p.writeLong(won);
		p.writeByte((byte) rows.size());
		for (long[] r : rows) {
			p.writeShort((short) r[0]);
			p.writeLong(r[1]);
			p.writeLong(r[4]);
			p.writeLong(r[2]);
			p.writeLong(r[3]);
		}
	}
}
