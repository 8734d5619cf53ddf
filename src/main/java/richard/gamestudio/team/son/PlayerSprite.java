/*
 * A table seat sprite that owns a player record and shows it through name and money texts,
 * optional icons, a chat bubble and a turn marker. It also keeps the round's bets per slot and a
 * pending result that onNewRound applies and then clears. clearSeat puts in a record with id -1,
 * which refreshState reads as empty; the optional icons may stay null and are checked before use.
 */
package richard.gamestudio.team.son;

import java.util.Arrays;

import richard.gamestudio.engine.Utils;

import unnamed.MapConfig;
import unnamed.PlayerInfo;
import unnamed.ScaleEffect;
import unnamed.gn;
import unnamed.gx;
import unnamed.ix;
import unnamed.lp;
import unnamed.lq;
import unnamed.ly;

/**
 * A seat at a table: the player's record, name and balance, chat bubble, emoticons and turn
 * marker, and for the betting tables the round's bets and result. An empty seat holds a record
 * with id -1. The card tables add the sit button and the ready and host icons (TableSeat).
 */
public class PlayerSprite extends gn {
	public PlayerInfo info;
	public short seatIndex;
	public int infoIndex;
	/** The round's bets per slot and in all. */
	public long[] bets = new long[15];
	public long betAmount;
	/** The last round's result until onNewRound shows it; balance -1 when there is none. */
	public long balance = -1, winnings, losses;
	public gn avatar, frame, turnIndicator, readyIcon, sitButton, hostIcon;
	public gx nameText, moneyText;
	public TextPopup message;
	final MapConfig engine;
	final ly vbo;

	/**
	 * TestBaseActivity builds its seats with this constructor: the seat's own region, the name
	 * plate, the chat bubble and the turn marker (player.xml regions 4, 0, 9 and focus.png).
	 */
	public PlayerSprite(MapConfig engine, float x, float y, lp seat, lp plate, lq bubble, lp marker, ix font, ly vbo) {
		super(x, y, seat, vbo);
		this.engine = engine;
		this.vbo = vbo;
		// The name plate sits at the seat's bottom centre, with the name above the balance at
		// three quarters and one quarter of its height.
		frame = new gn(getWidth() / 2, 0, plate, vbo);
		nameText = new gx(frame.getWidth() / 2, frame.getHeight() * 3 / 4, font, "", 20, vbo);
		moneyText = new gx(frame.getWidth() / 2, frame.getHeight() / 4, font, "", 20, vbo);
		frame.attachChild(nameText);
		frame.attachChild(moneyText);
		turnIndicator = add(marker, getWidth(), getHeight());
		attachChild(frame);
		message = new TextPopup(getWidth() / 2, getHeight(), vbo, font, bubble, bubble);
		attachChild(message);
		// Runs last, once the turn marker and texts exist, since it hides the marker and refreshes
		// the texts.
		clearSeat();
	}

	/** A hidden image on the seat. */
	protected gn add(lp region, float x, float y) {
		gn image = new gn(x, y, region, vbo);
		image.setVisible(false);
		attachChild(image);
		return image;
	}

	public void setPlayerInfo(PlayerInfo info) {
		this.info = info;
		refreshState();
	}

	/** Shows the record: name, balance, avatar, and the sit button or the ready icon. */
	public void refreshState() {
		boolean seated = info.id >= 0;
		nameText.setText(seated ? info.name : "");
		moneyText.setText(seated ? Utils.formatMoney(info.money) : "");
		if (avatar != null) {
			avatar.setVisible(seated);
		}
		if (sitButton != null) {
			sitButton.setVisible(!seated);
		}
		if (readyIcon != null) {
			// Visible only for a seated player who is not ready and whose record asks for the
			// icon; setReady does not refresh, so the icon follows on the next refreshState.
			readyIcon.setVisible(seated && !info.ready && info.showReadyIcon);
		}
	}

	public void clearSeat() {
		info = new PlayerInfo();
		info.id = -1;
		setHost(false);
		setHighlighted(false);
		onGameEnd();
		refreshState();
	}

	public void setBalance(long money) {
		info.money = money;
		refreshState();
	}

	public void setHost(boolean host) {
		if (hostIcon != null) {
			hostIcon.setVisible(host);
		}
	}

	public void setReady(boolean ready) {
		info.ready = ready;
	}

	public void setHighlighted(boolean highlighted) {
		turnIndicator.setVisible(highlighted);
	}

	/** One beat of the turn marker, seconds long. */
	public void startCountdown(int seconds) {
		turnIndicator.clearEffects();
		// Clearing first restarts the beat instead of stacking it; the marker shrinks from 1.5 to
		// 1.
		turnIndicator.addEffect(new ScaleEffect(seconds, 1.5f, 1));
	}

	public void showMessage(String text, float seconds) {
		message.showText(text, seconds);
	}

	/** Shows an emoticon over the seat for three seconds. */
	public void setAvatar(lp image) {
		FloatingEffect effect = new FloatingEffect(getWidth() / 2, getHeight() / 2, engine, 3, image, vbo);
		attachChild(effect);
		SpriteUtils.popIn(effect, 0.5f);
	}

	public void addBet(long amount, int slot) {
		bets[slot] += amount;
		// Two addBet(100, 2) calls leave bets[2] and betAmount at 200.
		betAmount += amount;
	}

	/** The change from the bets on the slot to the given running total. */
	public long applyBetTotal(long total, int slot) {
		// Nothing is stored: a total of 500 on a slot holding 200 returns 300.
		return total - bets[slot];
	}

	/** The round is over: its bets are settled. */
	public void onGameEnd() {
		Arrays.fill(bets, 0);
		betAmount = 0;
	}

	/** Shows the last round's result: the new balance and the change. */
	public void onNewRound() {
		if (balance >= 0 && info.id >= 0) {
			setBalance(balance);
			// Winnings 1500 and losses 500 show +1K; losses 2000 alone show -2K, since formatMoney
			// keeps the sign; zero shows nothing.
			long change = winnings - losses;
			if (change != 0) {
				showMessage((change > 0 ? "+" : "") + Utils.formatMoney(change), 3);
			}
		}
		// The pending result is always cleared, even for an empty seat or when none was set.
		balance = -1;
		winnings = 0;
		losses = 0;
	}
}
