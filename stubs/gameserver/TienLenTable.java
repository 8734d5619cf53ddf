// Part of the game-server stand-in: a Tien Len mien Nam table (the client's TienLenMienNam_Activity).
// Four seats; a round starts when at least two are seated and all of them ready: a shuffled deck, 13
// cards each (ids as unnamed.CardId: suit * 13 + rank, rank 0 = 3 ... 12 = 2), turns in seat order.
// Plays: singles, pairs, triples, four of a kind, straights of 3+ and 3+ consecutive pairs (no 2s in
// either), each beating the last play of its kind and size with a higher top card; a 2 is chopped by
// 3 consecutive pairs (1616), a pair of 2s or 3 pairs by four of a kind (1617), and all of these by 4
// consecutive pairs (1618), the chopped paying the 2s' value. A pass is out until the trick ends (948),
// which is when all others passed; the last player leads. The round ends when a hand is empty: the
// others pay the bet per card left, and the 2s (1622) and four of a kind (1624) left in their hands;
// 939 tells each his place, gain and balance, then 947.
package gameserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.engine.Packet;

import unnamed.CardId;

class TienLenTable extends Table {
	static final long TURN_MILLIS = 30000;
	private static final Timer TIMER = new Timer("tien-len", true);
	private final Random random = new Random();
	private final Session[] seats = new Session[4];
	private final Set<Session> ready = new HashSet<Session>();
	/** The hands of the players of the round, by strength. */
	private final Map<Session, List<Integer>> hands = new HashMap<Session, List<Integer>>();
	private final boolean[] passed = new boolean[4];
	private long stake;
	private Session lastWinner;
	/** The seat to play; the seat that made the last play of the trick (-1: none); turns so far. */
	private int turn, leader = -1, turns;
	/** The last play of the trick: {kind, cards, top strength}, and its cards. */
	private int[] last;
	private List<Integer> lastCards;

	TienLenTable(GameServer server, short id, String name, long bet) {
		super(server, id, GameHelper.TIEN_LEN, name, bet, 4);
		stake = bet;
	}

	/** 900: short id, then the record (see writeRecord). */
	@Override
	void onJoin(Session s) {
		Packet p = new Packet((short) 900);
		p.writeShort(s.account.id);
		writeRecord(p, s.account);
		broadcastExcept(s, p);
	}

	/** int accountId, str name, long money, long chips, short level, long experience, short avatar, int 0 items. */
	private static void writeRecord(Packet p, Account a) {
		p.writeInt(a.accountId);
		p.writeString(a.name);
		p.writeLong(a.money);
		p.writeLong(a.chips);
		p.writeShort(a.level);
		p.writeLong(a.experience);
		p.writeShort(a.avatarId);
		p.writeInt(0);
	}

	/**
	 * 907: short id, str name, str password (""), long bet, short 4 seats, short n, n x {short id, bool
	 * ready, bool online, record}, short host, short 4, 4 x short seated id (-1 empty), int round, int
	 * turn, then 4 x {short seated id, byte cards left}, long turn time in ms.
	 */
	@Override
	void sendState(Session s) {
		Packet p = stateHeader(stake);
		for (Session o : players) {
			p.writeShort(o.account.id);
			p.writeBoolean(ready.contains(o));
			p.writeBoolean(true);
			writeRecord(p, o.account);
		}
		p.writeShort(host == null ? -1 : host.account.id);
		p.writeShort((short) 4);
		for (Session o : seats) {
			p.writeShort(o == null ? -1 : o.account.id);
		}
		p.writeInt(round);
		p.writeInt(turns);
		for (Session o : seats) {
			p.writeShort(o == null ? -1 : o.account.id);
			p.writeByte((byte) (hands.containsKey(o) ? hands.get(o).size() : 0));
		}
		p.writeLong(TURN_MILLIS);
		s.send(p);
	}

	@Override
	boolean handleGame(Session s, Packet p) {
		int seat = Arrays.asList(seats).indexOf(s);
		switch (p.getCommand()) {
		case 954:
			sit(s, seat, p.readByte());
			return true;
		case 929:
			if (seat >= 0 && hands.isEmpty()) {
				boolean on = p.readBoolean();
				if (on ? ready.add(s) : ready.remove(s)) {
					broadcast(packet(930, s.account.id, on));
				}
				start();
			}
			return true;
		case 924:
			long amount = p.readLong();
			if (s != host) {
				s.send(packet(913, false));
			} else if (hands.isEmpty() && amount > 0 && amount <= s.account.money) {
				stake = amount;
				Packet r = packet(925, true);
				r.writeLong(amount);
				broadcast(r);
			} else {
				s.send(packet(925, false));
			}
			return true;
		case 942:
			if (seat == turn && hands.containsKey(s)) {
				List<Integer> cards = new ArrayList<Integer>();
				for (int n = p.readShort(); n > 0; n--) {
					cards.add((int) p.readByte());
				}
				play(seat, cards);
			}
			return true;
		case 944:
			if (seat == turn && hands.containsKey(s)) {
				if (last == null) {
					refuse(s, "Bạn đi trước, không được bỏ lượt");
				} else {
					pass(seat);
				}
			}
			return true;
		default:
			return false;
		}
	}

	/** 955: bool ok, short id, byte seat to all, or bool false to the player. */
	private void sit(Session s, int from, int to) {
		if (to < 0 || to >= 4 || seats[to] != null || hands.containsKey(s)) {
			s.send(packet(955, false));
			return;
		}
		if (from >= 0) {
			seats[from] = null;
		}
		seats[to] = s;
		ready.remove(s);
		Packet r = packet(955, true, s.account.id);
		r.writeByte((byte) to);
		broadcast(r);
	}

	/** A packet of booleans and shorts. */
	private static Packet packet(int command, Object... fields) {
		Packet p = new Packet((short) command);
		for (Object f : fields) {
			if (f instanceof Boolean) {
				p.writeBoolean((Boolean) f);
			} else {
				p.writeShort((Short) f);
			}
		}
		return p;
	}

	/** 932 (short round), 960 (13 x byte card) to each player of the round, then the first turn. */
	private void start() {
		List<Session> seated = new ArrayList<Session>();
		for (Session o : seats) {
			if (o != null) {
				seated.add(o);
			}
		}
		if (seated.size() < 2 || !ready.containsAll(seated)) {
			return;
		}
		ready.clear();
		List<Integer> deck = new ArrayList<Integer>();
		for (int c = 0; c < 52; c++) {
			deck.add(c);
		}
		Collections.shuffle(deck, random);
		broadcast(packet(932, (short) round));
		int first = -1, lowest = 52;
		for (int i = 0; i < seated.size(); i++) {
			List<Integer> hand = new ArrayList<Integer>(deck.subList(i * 13, i * 13 + 13));
			hand.sort((a, b) -> strength(a) - strength(b));
			hands.put(seated.get(i), hand);
			Packet deal = new Packet((short) 960);
			for (int c : hand) {
				deal.writeByte((byte) c);
			}
			seated.get(i).send(deal);
			if (strength(hand.get(0)) < lowest) {
				lowest = strength(hand.get(0));
				first = Arrays.asList(seats).indexOf(seated.get(i));
			}
		}
		Arrays.fill(passed, false);
		last = null;
		leader = -1;
		startTurn(hands.containsKey(lastWinner) ? Arrays.asList(seats).indexOf(lastWinner) : first);
	}

	private static int strength(int card) {
		return new CardId((byte) card).strength();
	}

	/** 946: short id, byte 1 when the player leads a trick; the turn passes by itself after TURN_MILLIS. */
	private void startTurn(int seat) {
		turn = seat;
		final int at = ++turns;
		Packet p = packet(946, seats[seat].account.id);
		p.writeByte((byte) (last == null ? 1 : 0));
		broadcast(p);
		TIMER.schedule(new TimerTask() {
			public void run() {
				synchronized (TienLenTable.this) {
					if (turns == at && !hands.isEmpty()) {
						if (last == null) {
							play(turn, hands.get(seats[turn]).subList(0, 1));
						} else {
							pass(turn);
						}
					}
				}
			}
		}, TURN_MILLIS);
	}

	/** 943 bool false, str reason to the player. */
	private static void refuse(Session s, String reason) {
		Packet p = packet(943, false);
		p.writeString(reason);
		s.send(p);
	}

	/** 943: bool true, short id, byte message code, short n, n x byte card to all. */
	private void play(int seat, List<Integer> cards) {
		Session s = seats[seat];
		List<Integer> hand = hands.get(s);
		cards = new ArrayList<Integer>(cards);
		cards.sort((a, b) -> strength(a) - strength(b));
		int[] kind = kind(cards);
		if (!hand.containsAll(cards) || new HashSet<Integer>(cards).size() < cards.size() || kind == null) {
			refuse(s, "Bài không hợp lệ");
			return;
		}
		if (!beats(kind, last)) {
			refuse(s, "Bài không chặn được");
			return;
		}
		hand.removeAll(cards);
		Packet p = packet(943, true, s.account.id);
		p.writeByte((byte) (kind[0] == STRAIGHT && kind[1] >= 4 && kind[1] <= 11 ? kind[1] + 2
				: kind[0] == PAIRS && kind[1] <= 8 ? kind[1] / 2 + 11 : 0));
		p.writeShort((short) cards.size());
		for (int c : cards) {
			p.writeByte((byte) c);
		}
		broadcast(p);
		if (last != null && power(kind) > 0 && strength(lastCards.get(lastCards.size() - 1)) >= 48
				&& hands.containsKey(seats[leader])) {
			transfer(1615 + power(kind), s, seats[leader], twosValue(lastCards), new HashMap<Session, Long>());
		}
		last = kind;
		lastCards = cards;
		leader = seat;
		if (hand.isEmpty()) {
			finish(s);
		} else {
			advance(seat);
		}
	}

	/** 945: bool true, short id to all. */
	private void pass(int seat) {
		passed[seat] = true;
		broadcast(packet(945, true, seats[seat].account.id));
		advance(seat);
	}

	/** The next player who has not passed; when that is the trick's last player, or none, a new trick (948). */
	private void advance(int from) {
		int next = next(from);
		if (next >= 0 && next != leader) {
			startTurn(next);
			return;
		}
		Arrays.fill(passed, false);
		last = null;
		leader = -1;
		broadcast(new Packet((short) 948));
		startTurn(next >= 0 ? next : next(from));
	}

	private int next(int from) {
		for (int k = 1; k <= 4; k++) {
			int s = (from + k) % 4;
			if (hands.containsKey(seats[s]) && !passed[s]) {
				return s;
			}
		}
		return -1;
	}

	static final int SINGLE = 1, PAIR = 2, TRIPLE = 3, FOUR = 4, STRAIGHT = 5, PAIRS = 6;

	/** {kind, cards, top strength} of cards sorted by strength, or null if they are no play. */
	static int[] kind(List<Integer> cards) {
		int n = cards.size();
		if (n == 0) {
			return null;
		}
		int[] rank = new int[n];
		for (int i = 0; i < n; i++) {
			rank[i] = cards.get(i) % 13;
		}
		int top = strength(cards.get(n - 1));
		if (rank[0] == rank[n - 1] && n <= 4) {
			return new int[] { n, n, top };
		}
		boolean straight = n >= 3 && rank[n - 1] < 12, pairs = n >= 6 && n % 2 == 0 && rank[n - 1] < 12;
		for (int i = 1; i < n; i++) {
			straight &= rank[i] == rank[i - 1] + 1;
			pairs &= rank[i] == rank[i - 1] + (i % 2 == 0 ? 1 : 0);
		}
		return straight ? new int[] { STRAIGHT, n, top } : pairs ? new int[] { PAIRS, n, top } : null;
	}

	/** 3 pairs 1, four of a kind 2, 4 or more pairs 3, others 0. */
	static int power(int[] kind) {
		return kind[0] == FOUR ? 2 : kind[0] == PAIRS ? (kind[1] == 6 ? 1 : 3) : 0;
	}

	static boolean beats(int[] play, int[] last) {
		if (last == null) {
			return true;
		}
		if (play[0] == last[0] && play[1] == last[1]) {
			return play[2] > last[2];
		}
		int need = last[2] >= 48 && (last[0] == SINGLE || last[0] == PAIR) ? last[0] : power(last) > 0 ? power(last) + 1 : 0;
		return need > 0 && power(play) >= need;
	}

	/** The 2s among the cards: 2 x bet for a black one, 4 x bet for a red one. */
	private long twosValue(List<Integer> cards) {
		long value = 0;
		for (int c : cards) {
			value += c % 13 == 12 ? stake * (c / 13 >= 2 ? 4 : 2) : 0;
		}
		return value;
	}

	/**
	 * Moves up to amount from one player to another (net keeps the changes of the round's end until
	 * they are booked) and tells all: short to, long amount, long balance, short from, long -amount,
	 * long balance. Returns the amount moved.
	 */
	private long transfer(int command, Session to, Session from, long amount, Map<Session, Long> net) {
		long toNet = net.getOrDefault(to, 0L), fromNet = net.getOrDefault(from, 0L);
		amount = Math.min(amount, from.account.money + fromNet);
		if (command < 1619) {
			to.account.money += amount;
			from.account.money -= amount;
		} else {
			net.put(to, toNet += amount);
			net.put(from, fromNet -= amount);
		}
		Packet p = new Packet((short) command);
		p.writeShort(to.account.id);
		p.writeLong(amount);
		p.writeLong(to.account.money + toNet);
		p.writeShort(from.account.id);
		p.writeLong(-amount);
		p.writeLong(from.account.money + fromNet);
		broadcast(p);
		return amount;
	}

	/** The end of the round: penalties, payments, 939 per player, 947. */
	private void finish(Session winner) {
		List<Session> losers = new ArrayList<Session>(hands.keySet());
		losers.remove(winner);
		losers.sort((a, b) -> hands.get(a).size() - hands.get(b).size());
		Map<Session, Long> net = new HashMap<Session, Long>();
		for (Session s : losers) {
			List<Integer> hand = hands.get(s);
			if (twosValue(hand) > 0) {
				transfer(1622, winner, s, twosValue(hand), net);
			}
			int[] count = new int[13];
			for (int c : hand) {
				if (++count[c % 13] == 4) {
					transfer(1624, winner, s, 4 * stake, net);
				}
			}
			long pay = Math.min(stake * hand.size(), s.account.money + net.getOrDefault(s, 0L));
			net.put(s, net.getOrDefault(s, 0L) - pay);
			net.put(winner, net.getOrDefault(winner, 0L) + pay);
		}
		losers.add(0, winner);
		for (int i = 0; i < losers.size(); i++) {
			Session s = losers.get(i);
			recordRound(s, net.getOrDefault(s, 0L));
			Packet p = new Packet((short) 939);
			p.writeShort(s.account.id);
			p.writeByte((byte) (i + 1));
			p.writeLong(net.getOrDefault(s, 0L));
			p.writeLong(s.account.money);
			p.writeShort((short) hands.get(s).size());
			for (int c : hands.get(s)) {
				p.writeByte((byte) c);
			}
			broadcast(p);
		}
		hands.clear();
		lastWinner = winner;
		roundEnded();
		broadcast(new Packet((short) 947));
	}

	/** A player of the round who leaves is out of it; the last one left wins it. */
	@Override
	void onLeave(Session s) {
		int seat = Arrays.asList(seats).indexOf(s);
		ready.remove(s);
		if (seat < 0) {
			return;
		}
		seats[seat] = null;
		if (hands.remove(s) != null) {
			if (hands.size() == 1) {
				finish(hands.keySet().iterator().next());
			} else if (!hands.isEmpty() && seat == turn) {
				advance(seat);
			}
		}
	}
}
