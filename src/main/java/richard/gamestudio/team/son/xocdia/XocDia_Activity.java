/*
 * Runs the xoc dia table screen: it loads the board textures and sounds, then builds nine bet
 * slots, a chip selector, a plate with a bowl, four coin counters on the plate and four beside the
 * board. Server packets drive each round: onServerState restores the result, counters and every
 * player's current bets, command 917 animates other players' new bets, and command 968 sets the
 * result, starts the shake and stores per-seat figures. Local taps go through BetButton to
 * placeBet, which sends all nine totals back. When the shake settles, onRollComplete clears chips,
 * reopens betting and pulses the winning slots.
 */
package richard.gamestudio.team.son.xocdia;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.Prefs;
import richard.gamestudio.engine.Utils;
import richard.gamestudio.team.son.FlyingChip;
import richard.gamestudio.team.son.SpriteUtils;
import richard.gamestudio.team.son.PlayerSprite;
import richard.gamestudio.team.son.TextureAtlas;
import richard.gamestudio.team.son.TableInfo;
import richard.gamestudio.team.son.TextLabel;
import richard.gamestudio.team.son.TimerSprite;
import richard.gamestudio.team.son.bacayga.TestBaseActivity;

import unnamed.dk;
import unnamed.dl;
import unnamed.dp;
import unnamed.dq;
import unnamed.fp;
import unnamed.gj;
import unnamed.gn;
import unnamed.lq;
import unnamed.PlayerInfo;

/**
 * The field betsOpen is true while bets are accepted. It is set on server state and after each roll
 * settles, and cleared when the shake starts.
 */
public class XocDia_Activity extends TestBaseActivity {

	private final float defaultScale = 5.0f;
	private gn backgroundView;
	private lq batSprite, diaSprite, backgroundSprite;
	// tile index of each of the four coins for every result index
	private int[][] resultMasks = { new int[] { 0, 0, 0, 0 },
			new int[] { 0, 0, 0, 1 }, new int[] { 0, 0, 1, 0 },
			new int[] { 0, 1, 0, 0 }, new int[] { 1, 0, 0, 0 },
			new int[] { 0, 0, 1, 1 }, new int[] { 0, 1, 0, 1 },
			new int[] { 0, 1, 1, 0 }, new int[] { 1, 0, 0, 1 },
			new int[] { 1, 0, 1, 0 }, new int[] { 1, 1, 0, 0 },
			new int[] { 0, 1, 1, 1 }, new int[] { 1, 0, 1, 1 },
			new int[] { 1, 1, 0, 1 }, new int[] { 1, 1, 1, 0 },
			new int[] { 1, 1, 1, 1 } };
	/**
	 * Flat x,y pairs, one per bet slot; createChipButtons fills it and reads pair i for slot i.
	 */
	public static float slotPositions[];
	public TextureAtlas spriteLoader;
	public lq sprites[];
	gn batView, diaView;
	/**
	 * FlyingChip entities added by addChipAnimation; ClearBetsTask removes them from the scene and
	 * empties the list.
	 */
	ArrayList chipAnimations;
	private BetArea betButtons[];
	private gj centerCounters[], sideCounters[];
	private float shakeXs[], shakeYs[];
	/**
	 * Row of resultMasks to show, read from the server in onServerState and command 968; it must
	 * be within 0..15.
	 */
	private byte resultIndex;
	/**
	 * Set from getResultSlots when command 968 arrives, before the shake that leads to
	 * onRollComplete, which reads it.
	 */
	private byte winningBets[];
	private TextLabel leftLabel, rightLabel;
	/**
	 * The local player's running amount per slot, nine entries. placeBet sends it whole after each
	 * bet and ClearBetsTask zeroes it.
	 */
	long totalBets[];
	boolean betsOpen;
	/**
	 * Declared as ChipSelector; createBetArea assigns a BetSelector.
	 */
	ChipSelector betSelector;
	dp diceSound;

	private dp coinSound;

	private dk bgMusic;

	// bet slots that win for the given result index
	public byte[] getResultSlots(byte diemso) {
		byte[] slots = null;
		// The number of 1s in the result's mask picks the set. None gives {0,2,4}, one gives
		// {1,2,5}, two give {0,6}, three give {1,3,7} and four give {0,3,8}. Arrays made with new
		// byte[n] keep 0 in their first entry.
		switch (diemso) {
		case 0:
			slots = new byte[3];
			slots[1] = 2;
			slots[2] = 4;
			return slots;
		case 1:
			slots = new byte[] { 1, 2, 5 };
			return slots;
		case 2:
			slots = new byte[] { 1, 2, 5 };
			return slots;
		case 3:
			slots = new byte[] { 1, 2, 5 };
			return slots;
		case 4:
			slots = new byte[] { 1, 2, 5 };
			return slots;
		case 5:
			slots = new byte[2];
			slots[1] = 6;
			return slots;
		case 6:
			slots = new byte[2];
			slots[1] = 6;
			return slots;
		case 7:
			slots = new byte[2];
			slots[1] = 6;
			return slots;
		case 8:
			slots = new byte[2];
			slots[1] = 6;
			return slots;
		case 9:
			slots = new byte[2];
			slots[1] = 6;
			return slots;
		case 10:
			slots = new byte[2];
			slots[1] = 6;
			return slots;
		case 11:
			slots = new byte[] { 1, 3, 7 };
			return slots;
		case 12:
			slots = new byte[] { 1, 3, 7 };
			return slots;
		case 13:
			slots = new byte[] { 1, 3, 7 };
			return slots;
		case 14:
			slots = new byte[] { 1, 3, 7 };
			return slots;
		case 15:
			slots = new byte[3];
			slots[1] = 3;
			slots[2] = 8;
			return slots;
		}
		// Reached only for values outside 0..15, which return null.
		return slots;
	}

	@Override
	public float[] getSeatPositions() {
		// Ten x,y pairs. Five seats lie at y 90 and five at y 700 or 710, each row at the centre
		// and at ±190 and ±380 from it.
		float[] positions = { cameraWidth / 2, 90, cameraWidth / 2 - 380, 90,
				cameraWidth / 2 - 190, 90, cameraWidth / 2 + 190, 90,
				cameraWidth / 2 + 380, 90, cameraWidth / 2, 700,
				cameraWidth / 2 - 380, 720 - 10, cameraWidth / 2 - 190,
				720 - 10, cameraWidth / 2 + 190, 720 - 10,
				cameraWidth / 2 + 380, 720 - 10 };
		return positions;
	}

	@Override
	public void muteSounds() {
		setSoundEnabled(false);
		setMusicEnabled(false);
	}

	@Override
	public void createChipButtons() {
		// The height keeps a 640/1024 ratio to the camera width, e.g. width 1280 gives 800.
		gn backdrop = new gn(cameraWidth / 2, cameraHeight / 2,
				backgroundRegion, vbom);
		backdrop.c(cameraWidth, 640f * cameraWidth / 1024f);
		scene.d(backdrop);

		backgroundView = new gn(cameraWidth / 2, cameraHeight / 2,
				backgroundSprite, vbom);
		scene.d(backgroundView);

		// Slots 0-3 sit in the corners at ±176 and y 550 or 250, which matches the wider label
		// offsets BetArea uses for index < 4. Slots 4-8 form a row at y 400 with offsets -236,
		// -116, 0, 116 and 236.
		slotPositions = new float[] { cameraWidth / 2 - 176, 550,
				cameraWidth / 2 + 176, 550, cameraWidth / 2 - 176, 250,
				cameraWidth / 2 + 176, 250, cameraWidth / 2 - 236, 400,
				cameraWidth / 2 - 116, 400, cameraWidth / 2, 400,
				cameraWidth / 2 + 116, 400, cameraWidth / 2 + 236, 400 };
		// Slot i takes sprites[i] and betButtons[i], so loadResources must already have filled
		// sprites 0..8 and made the nine-entry array.
		for (int i = 0; i < betButtons.length; i++) {
			BetButton betButton = new BetButton(this, stage, i,
					slotPositions[i * 2], slotPositions[i * 2 + 1], sprites[i],
					vbom, font);
			betButtons[i] = betButton;
			scene.a(betButton);
			scene.d(betButton);

		}
	}

	private void sendBetTotals(long bets[]) {
		// One long per slot in slot order, nine in all when given totalBets.
		Packet p = new Packet((short) 902);
		for (int i = 0; i < bets.length; i++) {
			p.writeLong(bets[i]);
		}
		connection.send(p);
	}

	@Override
	public void loadResources() {

		// Both arrays hold one entry per bet slot; their indexes line up with slotPositions and
		// sprites 0..8.
		totalBets = new long[9];
		chipAnimations = new ArrayList();

		betButtons = new BetArea[9];
		sideCounters = new gj[4];
		centerCounters = new gj[4];

		// Only indexes 0..13 are filled below; the rest stay null.
		sprites = new lq[30];
		spriteLoader = new TextureAtlas("son/xocdia/");
		spriteLoader.load(engine, this, "XOCDIA.xml");

		sprites[0] = spriteLoader.getRegion(0, 1, 1);
		sprites[1] = spriteLoader.getRegion(1, 1, 1);
		sprites[2] = spriteLoader.getRegion(2, 1, 1);
		sprites[3] = spriteLoader.getRegion(3, 1, 1);
		sprites[4] = spriteLoader.getRegion(4, 1, 1);
		sprites[5] = spriteLoader.getRegion(5, 1, 1);
		sprites[6] = spriteLoader.getRegion(6, 1, 1);
		sprites[7] = spriteLoader.getRegion(7, 1, 1);
		sprites[8] = spriteLoader.getRegion(8, 1, 1);
		// Region 12 is the only one loaded with a last argument of 2. The coin counters built from
		// it take tile index 0 or 1 from resultMasks.
		sprites[12] = spriteLoader.getRegion(12, 1, 2);
		sprites[13] = spriteLoader.getRegion(13, 1, 1);
		sprites[9] = spriteLoader.getRegion(9, 1, 1);
		sprites[10] = spriteLoader.getRegion(10, 1, 1);
		sprites[11] = spriteLoader.getRegion(11, 1, 1);

		batSprite = SpriteUtils.loadTexture(this, "son/xocdia/bat.png",
				424, 425, 1, 1);
		diaSprite = SpriteUtils.loadTexture(this, "son/xocdia/dia.png",
				631, 632, 1, 1);
		backgroundSprite = SpriteUtils.loadTexture(this,
				"son/xocdia/background.png", 976, 559, 1, 1);

	}

	@Override
	public void onResourcesLoaded() {

		// Loading stops at the first IOException and only the stack trace is printed, so every
		// field after the failing one stays null. setSoundEnabled and addChipAnimation check their
		// sounds for null.
		try {
			coinSound = dq.a(engine.k(), this,
					"soundchung/coin_drop.mp3");
			diceSound = dq.a(engine.k(), this, "soundchung/dice.mp3");
			bgMusic = dl.a(engine.l(), this,
					"soundchung/xocdia_background.mp3");
			bgMusic.a(true);
			bgMusic.d();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setSoundEnabled(boolean isEnabled) {
		// The volume is 1 or 0. Each sound is changed only when it is loaded and its j() check
		// passes.
		if (coinSound != null && coinSound.j()) {
			coinSound.a(isEnabled ? 1 : 0);
		}
		if (diceSound != null && diceSound.j()) {
			diceSound.a(isEnabled ? 1 : 0);
		}
	}

	public void setMusicEnabled(boolean isEnabled) {
		bgMusic.a(isEnabled ? 1 : 0);
	}

	@Override
	public void createBetArea() {

		setBetPhaseSeconds(24);
		diaView = new gn(0, 0, diaSprite, vbom);
		// The bowl starts at the plate centre, half of j() and k(), and is added to the plate
		// further down in this method.
		batView = new gn(diaView.j() / 2, diaView.k() / 2, batSprite, vbom);
		stage.d(diaView);
		diaView.c(650, 650);
		batView.c(450, 450);
		batView.a(false);
		diaView.a(false);
		// One loop builds both counter sets. The plate's four sit at betOffsets pair i around its
		// centre. The side four form a column at x = centre + 387, starting at y = centre - 114
		// and rising by 80 per counter. Each starts from SpriteUtils.randomInt(0, 1).
		for (int i = 0; i < sideCounters.length; i++) {
			gj s = new gj(diaView.j() / 2 + betOffsets[i * 2],
					diaView.k() / 2 + betOffsets[i * 2 + 1], sprites[12], vbom);
			s.c(SpriteUtils.randomInt(0, 1));
			centerCounters[i] = s;
			diaView.d(s);

			sideCounters[i] = new gj(cameraWidth / 2 + 333 + 54,
					cameraHeight / 2 - 114 + i * 80, sprites[12], vbom);
			sideCounters[i].c(SpriteUtils.randomInt(0, 1));
			sideCounters[i].c(72, 72);
			scene.d(sideCounters[i]);
		}
		// Five chips, 80 apart, placed left of the board centre.
		betSelector = new BetSelector(this, scene, font, 5,
				cameraWidth / 2 - 330 - 51, cameraHeight / 2 - 160, 80,
				textureRegions[7], vbom);
		scene.d(betSelector);
		diaView.d(batView);
		// The starting text is replaced by updateBetInfo with the table id and bet.
		leftLabel = new TextLabel(0, cameraHeight / 2, font, "Bàn chơi: 10",
				20, vbom);
		rightLabel = new TextLabel(cameraWidth, cameraHeight / 2, font,
				"Bàn chơi: 10", 20, vbom);
		leftLabel.r(0);
		rightLabel.r(1);
		scene.d(leftLabel);
		scene.d(rightLabel);
	}

	public void placeBet(int index, long amount) {
		// Bets count only while betsOpen is true. Each bet deducts money at once, resends all
		// totals and raises both stake counters of the slot.
		if (betsOpen) {
			totalBets[index] += amount;
			myPlayer.setBalance(myPlayer.info.money - amount);
			sendBetTotals(totalBets);
			betButtons[index].addStake(amount, amount);
			addChipAnimation(myPlayer, index, getChipIndex(amount), true);
		}
		int maxIndex = 0;
		// The loop only looks up to the current selection, so it can move the selector down but
		// never up. Example: with chips 1k, 5k and 10k, 5k selected and 3k left, it picks index 0.
		// The same step runs even when betting is closed.
		for (int i = 0; i <= betSelector.getSelectedIndex(); i++) {
			if (myPlayer.info.money >= chipValues[i])
				maxIndex = i;
		}
		betSelector.setSelectedIndex(maxIndex);
		betSelector.updateMoney(myPlayer.info.money);
	}

	// count of chips per denomination, largest denomination first
	public long[] splitByDenominations(long amount, long[] values) {
		long[] ret = new long[values.length];
		// Greedy from the last entry down, so values must ascend. Example: 27k with {1k, 5k, 10k}
		// gives {2, 1, 2}. The loop stops once amount reaches 0, and any remainder below values[0]
		// is dropped.
		for (int i = ret.length - 1; i >= 0; --i) {
			if (amount >= values[i]) {
				ret[i] = amount / values[i];
				amount -= ret[i] * values[i];
			}
			if (amount == 0)
				break;
		}
		return ret;
	}

	public void addChipAnimation(PlayerSprite player, int betIndex, int valueIndex,
			boolean instant) {
		// Nothing happens, no sound and no chip, when either index is negative or player is null.
		if (betIndex >= 0 && valueIndex >= 0 && player != null) {
			if (instant && coinSound != null && coinSound.j()) {
				coinSound.d();
			}
			FlyingChip chipAnimation = new FlyingChip(player,
					betButtons[betIndex], textureRegions[7], vbom);
			// Tracked so that ClearBetsTask can remove it after the round.
			chipAnimations.add(chipAnimation);
			chipAnimation.c(valueIndex);
			scene.d(chipAnimation);
			chipAnimation.m(0.3f);
			// instant plays the coin sound and flies the chip in. Otherwise the chip is placed at
			// the slot without a sound.
			if (instant)
				chipAnimation.flyToSlot();
			else
				chipAnimation.placeAtSlot();
		}
	}

	public void animateBet(PlayerSprite player, int slotIndex, long chipValue) {
		if (player != null && slotIndex >= 0) {
			// own is 0, so only the slot total grows, even for the local player's bets restored in
			// onServerState.
			betButtons[slotIndex].addStake(0, chipValue);
			addChipAnimation(player, slotIndex, getChipIndex(chipValue), true);
		}
	}

	public void setCounterValues(boolean side) {
		// true sets the side counters, false the plate counters, both to the tile indexes in
		// resultMasks[resultIndex].
		for (int i = 0; i < 4; i++) {
			if (side)
				sideCounters[i].c(resultMasks[resultIndex][i]);
			else
				centerCounters[i].c(resultMasks[resultIndex][i]);
		}
	}

	public void resetBetSlots() {
		setCounterValues(true);
		setCounterValues(false);
	}

	public void onRollComplete() {
		// Chip removal and zeroing totalBets run in ClearBetsTask through engine.a; the slot
		// labels are reset right away below.
		engine.a(new ClearBetsTask(this));
		for (int i = 0; i < betButtons.length; i++) {
			betButtons[i].resetTotals();
		}
		batView.a(false);
		diaView.a(false);
		betsOpen = true;

		for (int i = 0; i < players.size(); i++) {
			((PlayerSprite) players.get(i)).onNewRound();
		}

		// winningBets has two or three entries, so the length check pulses only those slots while
		// all four side counters get pulsed.
		for (int i = 0; i < 4; i++) {

			if (i < winningBets.length)
				SpriteUtils.pulse(betButtons[winningBets[i]], engine, 1.0f,
						1.2f, null);
			SpriteUtils.pulse(sideCounters[i], engine, 1.0f, 1.1f, null);
		}
		// The side counters now show the result that the plate counters got when command 968
		// arrived.
		setCounterValues(true);
		// With less money than the table bet, the player is sent back to the lobby and shown a
		// toast.
		if (myPlayer.info.money < currentTable.bet) {
			exitToLobby();
			showLongToast(getResources().getString(
					R.string.textToastBanKhongDuTienDeChoiTiep));
		}
		betSelector.updateMoney(myPlayer.info.money);

	}

	public void startShake(float radius) {

		// The two arrays pair by index into 24 points. The same six-point loop runs four times; it
		// starts and ends at the screen centre and reaches 100 out.
		shakeXs = new float[] { cameraWidth / 2, cameraWidth / 2 + 100,
				cameraWidth / 2, cameraWidth / 2 - 100, cameraWidth / 2 + 100,
				cameraWidth / 2, cameraWidth / 2, cameraWidth / 2 + 100,
				cameraWidth / 2, cameraWidth / 2 - 100, cameraWidth / 2 + 100,
				cameraWidth / 2, cameraWidth / 2, cameraWidth / 2 + 100,
				cameraWidth / 2, cameraWidth / 2 - 100, cameraWidth / 2 + 100,
				cameraWidth / 2, cameraWidth / 2, cameraWidth / 2 + 100,
				cameraWidth / 2, cameraWidth / 2 - 100, cameraWidth / 2 + 100,
				cameraWidth / 2 };

		shakeYs = new float[] { cameraHeight / 2, cameraHeight / 2 + 100,
				cameraHeight / 2 - 100, cameraHeight / 2,
				cameraHeight / 2 + 100, cameraHeight / 2, cameraHeight / 2,
				cameraHeight / 2 + 100, cameraHeight / 2 - 100,
				cameraHeight / 2, cameraHeight / 2 + 100, cameraHeight / 2,
				cameraHeight / 2, cameraHeight / 2 + 100,
				cameraHeight / 2 - 100, cameraHeight / 2,
				cameraHeight / 2 + 100, cameraHeight / 2, cameraHeight / 2,
				cameraHeight / 2 + 100, cameraHeight / 2 - 100,
				cameraHeight / 2, cameraHeight / 2 + 100, cameraHeight / 2 };

		// The plate follows these points with a duration argument of 2; RollStartAnimation's hooks
		// run at the path's start and end.
		diaView.a(new RollStartAnimation(this, 2,
				new fp(shakeXs, shakeYs)));
	}

	@Override
	public void updateTurnMarkers(short userId) {
		// Only the player whose id matches is highlighted; every other player is cleared.
		for (int j = 0; j < players.size(); j++) {
			PlayerSprite player = (PlayerSprite) players.get(j);
			player.setHighlighted(userId == player.info.id);
		}
	}

	@Override
	public void updateBetInfo(TableInfo desc) {
		// setRoomLayout ignores desc.bet and always passes 24.
		setRoomLayout(desc.bet);
		rightLabel.a(getResources().getString(R.string.table_betbet)
				+ Utils.formatMoney(desc.bet));
		// Table ids are shown one-based, e.g. id 0 shows as 1.
		leftLabel.a(getResources().getString(R.string.table_id) + (desc.tableId + 1));
	}

	@Override
	public void onAvatarChanged(short userID, int avatarIndex) {
		PlayerSprite player = getPlayer(userID);
		if (player != null) {
			// avatarIndex indexes avatarIds and must be within its range.
			player.setAvatar(SpriteUtils.createEffect(this,
					GameHelper.avatarPaths.get(GameHelper.avatarIds[avatarIndex]),
					getTextureLoader()));
		}
	}

	@Override
	public void onChatMessage(short userID, String message) {
		PlayerSprite player = getPlayer(userID);
		if (player != null) {
			// Shown for 5, and also appended as "name : message" to the shared chat log.
			player.showMessage(message, 5);
			GameHelper.chatLog.add(player.info.name + " : "
					+ message);
		}
	}

	@Override
	public void loadSettings() {
		// onResumeGame calls this again, so setting changes are picked up on resume.
		boolean music = Prefs.getBoolean(this, "isMusic");
		boolean sound = Prefs.getBoolean(this, "isSound");
		vibrateEnabled = Prefs.getBoolean(this, "isRung");

		setSoundEnabled(sound);
		setMusicEnabled(music);
	}

	@Override
	public void setRoomLayout(long roomLayout) {
		super.setRoomLayout(24);
	}

	@Override
	public void onPlayerJoined(PlayerInfo info) {

	}

	@Override
	public void onPlayerUpdated(PlayerInfo info) {

	}

	private float betOffsets[] = { 100, -100, -100, -100, 100, 100, -100, 100 };

	public XocDia_Activity() {
	}

	@Override
	public void exitToLobby() {
		// The chat log is cleared before leaving. The screen change runs on the UI thread because
		// LeaveRoomTask starts and finishes activities.
		GameHelper.chatLog.clear();
		runOnUiThread(new LeaveRoomTask(this));
	}

	@Override
	public void onServerState(Packet p) {
		super.onServerState(p);
		setBetSlotCount(9);
		// betPhaseTime and timeLeft are in milliseconds; the timer takes whole seconds, e.g. 15500
		// gives 15.
		TimerSprite betTimer = new TimerSprite(betPhaseTime / 1000,
				timeLeft / 1000, cameraWidth / 2 - backgroundSprite.b() / 2
						- 20, cameraHeight / 2, textureRegions[10],
				textureRegions[11], smallFont, vbom);
		scene.d(betTimer);
		betTimer.h(-90);

		// The read order is fixed: result index, player count, then for each player a short id and
		// one long per slot.
		resultIndex = p.readByte();
		resetBetSlots();

		int playerCount = p.readByte();
		for (int i = 0; i < playerCount; i++) {
			short playerID = p.readShort();
			PlayerSprite player = getPlayer(playerID);
			if (player != null) {
				// totalBets.length, nine, sets how many longs each player entry holds.
				for (int bet = 0; bet < totalBets.length; bet++) {
					long betAmount = p.readLong();
					player.addBet(betAmount, bet);
					// Each restored bet is taken off the shown balance.
					player.setBalance(player.info.money - betAmount);
					if (betAmount > 0) {

						// Chips are rebuilt from player.bets[bet] after addBet and split by
						// denomination. For example, 27k gives two 10k, one 5k and two 1k chips,
						// each animated on its own.
						long[] chipCounts = splitByDenominations(
								player.bets[bet], chipValues);
						for (int d = 0; d < chipCounts.length; d++) {
							for (int c = 0; c < chipCounts[d]; c++) {
								animateBet(player, bet, chipValues[d]);
							}
						}
					}
				}
			} else {
				// An unknown player's bets are read past, so the stream stays in step.
				for (int bet = 0; bet < totalBets.length; bet++) {
					p.readLong();
				}
			}
		}
		betSelector.setValues(chipValues, myPlayer.info.money);
		// Betting opens only after the whole state has been read.
		betsOpen = true;
	}

	@Override
	public void onStopGame() {
	}

	@Override
	public void onBetChanged(long amount) {
	}

	@Override
	public void onSceneUpdate() {
	}

	@Override
	public void onDestroyView() {
	}

	@Override
	public void onResumeGame() {

		loadSettings();

	}

	@Override
	public void onRemovedFromTable() {
		showLongToast(getResources().getString(R.string.textToastMoiRaKhoiBan));
		leaveTable();
	}

	@Override
	public void onPlayerLeft(short userID) {
	}

	@Override
	public void onServerPacket(Packet p) {
		switch (p.getCommand()) {

		// bet totals of another player
		case 917:
			short playerID = p.readShort();
			PlayerSprite player = getPlayer(playerID);
			// The local player's own totals are skipped, since placeBet already applied them; in
			// that case the nine longs are left unread.
			if (player != null && !isMe(playerID)) {
				for (int bet = 0; bet < 9; bet++) {
					long betAmount = p.readLong();
					// Only a positive change is charged, recorded and animated. For example, a
					// change of 10k lowers the balance by 10k and animates one 10k chip.
					long betChange = player.applyBetTotal(betAmount, bet);
					Log.e("Other bet", betChange + "");
					if (betChange > 0) {
						player.setBalance(player.info.money - betChange);
						player.addBet(betChange, bet);
						animateBet(player, bet, betChange);
					}
				}
			}
			break;

		// round result
		case 968: {
			// The plate counters get the result at once; the side counters get it only in
			// onRollComplete after the shake.
			resultIndex = p.readByte();
			winningBets = getResultSlots(resultIndex);
			setCounterValues(false);
			startShake(cameraWidth / 5);
			for (int j = 0; j < players.size(); j++) {
				((PlayerSprite) players.get(j)).onGameEnd();
			}
			// Two longs here and the first long of each seat are read and discarded to keep the
			// stream in step.
			p.readLong();
			p.readLong();
			// Each seat holds a short id, a skipped long, then balance, winnings and losses. Seats
			// with unknown ids are still read past.
			int seats = p.readByte();

			for (int i = 0; i < seats; i++) {
				short uid = p.readShort();
				p.readLong();
				long balance = p.readLong();
				long winnings = p.readLong();
				long losses = p.readLong();
				PlayerSprite seatPlayer = getPlayer(uid);
				if (seatPlayer != null) {
					seatPlayer.balance = balance;
					seatPlayer.winnings = winnings;
					seatPlayer.losses = losses;
				}
			}
			break;
		}
		}

	}
}
