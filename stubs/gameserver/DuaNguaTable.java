// Part of the game-server stand-in: a horse-race table. Six horses; a bet is on one of the 15 pairs
// to finish first and second. A round draws the winning pair and the six horses' finishing order.
package gameserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import richard.gamestudio.engine.Packet;

class DuaNguaTable extends BettingTable {
	/** Every pair is as likely (1 in 15): a winning pair pays 14 to 1. */
	static final short ODDS = 14;

	DuaNguaTable(GameServer server, short id, String name, long bet) {
		super(server, id, richard.gamestudio.bigxuonline.GameHelper.DUA_NGUA, name, bet, 15);
	}

	/** The horses (1..6) of a pair cell, in the client's cell order: (1,6), (1,5) ... (1,2), (2,6) ... (5,6). */
	static int[] pair(int cell) {
		for (int a = 1, index = 0; a < 6; a++) {
			for (int b = 6; b > a; b--, index++) {
				if (index == cell) {
					return new int[] { a, b };
				}
			}
		}
		return null;
	}

	/** The finishing values of the six horses: 1 and 2 for the winning pair, 3..6 shuffled for the rest. */
	short[] rankings(int cell) {
		int[] winners = pair(cell);
		List<Short> rest = new ArrayList<Short>();
		for (short v = 3; v <= 6; v++) {
			rest.add(v);
		}
		Collections.shuffle(rest, random);
		short[] values = new short[6];
		boolean firstFirst = random.nextBoolean();
		for (int horse = 0, k = 0; horse < 6; horse++) {
			values[horse] = horse == winners[0] - 1 ? (short) (firstFirst ? 1 : 2)
					: horse == winners[1] - 1 ? (short) (firstFirst ? 2 : 1) : rest.get(k++);
		}
		return values;
	}

	/** The clients clear the board when their window ends (BetTimeout) and then await the result. */
	@Override
	long drawMillis() {
		return 3000;
	}

	@Override
	int draw() {
		return random.nextInt(15);
	}

	@Override
	boolean wins(int result, int slot) {
		return result == slot;
	}

	@Override
	long profit(int slot, long stake) {
		return stake * ODDS;
	}

	@Override
	void betAnswered(Session s, boolean taken) {
		Packet p = new Packet((short) 903);
		p.writeInt(taken ? 0 : 1);
		s.send(p);
	}

	/** 15 x short odds, 15 x {byte cell, short 0}. */
	private void writeCells(Packet p) {
		for (int i = 0; i < 15; i++) {
			p.writeShort(ODDS);
		}
		for (int i = 0; i < 15; i++) {
			p.writeByte((byte) i);
			p.writeShort((short) 0);
		}
	}

	/** The cells, then the bets so far. */
	@Override
	void writeGameState(Packet p) {
		writeCells(p);
		writeBets(p);
	}

	/**
	 * 968: byte winning cell, 6 x short finishing values, long staked, long won (table totals),
	 * byte n, n x {short id, long stake, long net win (negative: lost), long balance}, then the cells.
	 */
	@Override
	void writeResult(Packet p, int result, long staked, long won, List<long[]> rows) {
		p.writeByte((byte) result);
		for (short v : rankings(result)) {
			p.writeShort(v);
		}
		p.writeLong(staked);
		p.writeLong(won);
		p.writeByte((byte) rows.size());
		for (long[] r : rows) {
			p.writeShort((short) r[0]);
			p.writeLong(r[1]);
			p.writeLong(r[2] - r[3]);
			p.writeLong(r[4]);
		}
		writeCells(p);
	}
}
