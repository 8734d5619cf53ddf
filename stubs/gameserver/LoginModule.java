// Part of the game-server stand-in: sign-up, login and the player's own record.
package gameserver;

import java.util.regex.Pattern;

import richard.gamestudio.engine.Packet;

class LoginModule implements Module {
	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	static final long LOGIN_BONUS = 1000;
	private final GameServer server;

	LoginModule(GameServer server) {
		this.server = server;
	}

	@Override
	public boolean handle(Session s, Packet p) {
		switch (p.getCommand()) {
		case 51: // sign-up handshake
		case 533: // client type
			return true;
		case 93: {
			String user = p.readString();
			String password = p.readString();
			Account a = server.accounts.get(user);
			if (a == null) {
				loginFailed(s, 94, "Tài khoản không tồn tại");
			} else if (!a.password.equals(password)) {
				loginFailed(s, 94, "Sai mật khẩu");
			} else {
				login(s, 94, a);
			}
			return true;
		}
		case 96: {
			String email = p.readString();
			Account a = server.accounts.get(email);
			if (a == null) {
				a = server.accounts.register(email, "");
			}
			login(s, 97, a);
			return true;
		}
		case 202: {
			String user = p.readString();
			boolean free = server.accounts.get(user) == null;
			Packet r = new Packet((short) 203);
			// true when the name can be registered; the client shows the message otherwise
			r.writeBoolean(free);
			r.writeString(free ? "Tên đăng nhập hợp lệ" : "Tên đăng nhập đã được sử dụng");
			s.send(r);
			return true;
		}
		case 204: {
			String user = p.readString();
			String password = p.readString();
			Packet r = new Packet((short) 205);
			Account a = null;
			if (!EMAIL.matcher(user).matches() || password.isEmpty()) {
				r.writeBoolean(false);
				r.writeString("Tên đăng nhập phải là email và mật khẩu không được trống");
			} else if ((a = server.accounts.register(user, password)) == null) {
				r.writeBoolean(false);
				r.writeString("Tên đăng nhập đã được sử dụng");
			} else {
				r.writeBoolean(true);
				r.writeString("Đăng ký thành công");
				r.writeInt(a.accountId);
			}
			s.send(r);
			if (a != null) {
				Packet m = new Packet((short) 209);
				m.writeString("Chào mừng " + a.name + " đến với Big Xu Online");
				s.send(m);
				announce("Chào mừng người chơi mới: " + a.name);
			}
			return true;
		}
		case 555: {
			if (s.account == null) {
				return true;
			}
			sendInfo(s);
			sendStats(s);
			Account a = s.account;
			if (a.bonusPending) {
				a.bonusPending = false;
				a.money += LOGIN_BONUS;
				Packet b = new Packet((short) 47);
				b.writeLong(LOGIN_BONUS);
				b.writeLong(a.money);
				b.writeString(a.name);
				b.writeLong(System.currentTimeMillis());
				s.send(b);
				sendInfo(s);
			}
			return true;
		}
		case 599:
			if (s.table != null) {
				s.table.leave(s);
			}
			s.account = null;
			return true;
		default:
			return false;
		}
	}

	/** Tells every player online (610: str message). */
	private void announce(String message) {
		Packet p = new Packet((short) 610);
		p.writeString(message);
		synchronized (server.sessions) {
			for (Session o : server.sessions) {
				if (o.account != null) {
					o.send(p);
				}
			}
		}
	}

	static void sendInfo(Session s) {
		Packet info = new Packet((short) 550);
		s.account.writeInfo(info);
		s.send(info);
	}

	/** 600: bool connected, short players online, short tables in use, long rounds played, long gold of all. */
	private void sendStats(Session s) {
		short online = 0;
		long gold = 0;
		synchronized (server.sessions) {
			for (Session o : server.sessions) {
				if (o.account != null) {
					online++;
				}
			}
		}
		for (Account a : server.accounts.all()) {
			gold += a.money;
		}
		Packet p = new Packet((short) 600);
		p.writeBoolean(true);
		p.writeShort(online);
		p.writeShort(server.rooms.tablesInUse());
		p.writeLong(server.rooms.roundsPlayed);
		p.writeLong(gold);
		s.send(p);
	}

	private void loginFailed(Session s, int command, String message) {
		Packet r = new Packet((short) command);
		r.writeBoolean(false);
		r.writeString(message);
		s.send(r);
	}

	private void login(Session s, int command, Account a) {
		s.account = a;
		Packet r = new Packet((short) command);
		r.writeBoolean(true);
		r.writeString("Đăng nhập thành công");
		r.writeInt(a.id);
		r.writeByte((byte) 0);
		s.send(r);
		sendInfo(s);
		// asks the client to start its background service
		s.send(new Packet((short) 601));
	}
}
