/*
 * Runs the client table for a four-seat, thirteen-card game. loadTextures and setupGameUi load
 * art, sounds and the chat font, then onSceneCreated builds the action buttons, 52 card sprites,
 * per-seat card-count bubbles, emote bubbles and chat slots. Server packets reach onTableUpdate
 * and handleTableState, which dispatch by command number to handlers that deal the hand, animate
 * plays into discardPile, start turns and show score changes scheduled on a shared Timer. The
 * local hand lives in handCards, with selectionFlags holding one flag per hand position tied to
 * Card.index, which every layout reassigns before clearing the flags. Selections and passes go
 * back to the server through sendSelectedCards, sendCardsPlay and requestPass, and several
 * handlers only act while tableState.status is 8, the value onGameStart sets.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Timer;

import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.engine.Utils;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.Prefs;
import richard.gamestudio.team.son.Card;
import richard.gamestudio.team.son.FloatingEffect;
import richard.gamestudio.team.son.PlayerSprite;
import richard.gamestudio.team.son.SonBaseBaiActivity;
import richard.gamestudio.team.son.SpriteUtils;
import richard.gamestudio.team.son.TableInfo;
import richard.gamestudio.team.son.TextLabel;
import richard.gamestudio.team.son.TextureAtlas;

import unnamed.Alignment;
import unnamed.CardId;
import unnamed.Colors;
import unnamed.ComposedEffect;
import unnamed.DelayedAction;
import unnamed.DigitSprite;
import unnamed.Effect;
import unnamed.Font;
import unnamed.FontFactory;
import unnamed.FontHandle;
import unnamed.FontStyle;
import unnamed.ImageFrame;
import unnamed.ImageSprite;
import unnamed.Interpolator;
import unnamed.MoveEffect;
import unnamed.NumberGroup;
import unnamed.ScaleEffect;
import unnamed.Scene;
import unnamed.SceneTouchListener;
import unnamed.PlayerInfo;
import unnamed.SoundClip;
import unnamed.SoundLoader;
import unnamed.TextSprite;
import unnamed.TouchEvent;

/**
 * Also serves as the table scene's touch listener, set in onSceneCreated, so a release in the
 * lower half of the screen triggers the play button.
 */
public class TienLenMienNam_Activity extends SonBaseBaiActivity implements
		SceneTouchListener {
	public TextureAtlas tableAtlas;
	public ImageFrame[] tableImages;
	public ImageFrame startBanner;
	public ImageFrame[] cardImages;
	public ActionButton centerBanner;
	public TextureAtlas cardAtlas;
	/**
	 * Seconds per turn. handleTableState overwrites it from a millisecond value, and handleNewTurn
	 * and command 948 copy it into turnSecondsLeft. Being static, it keeps its last value across
	 * instances.
	 */
	public static int turnTimeout = 30;

	/**
	 * Predefined 13-card hands.
	 */
	public static byte[][] dealOrder = new byte[][] {
			{ 39, 26, 13, 0, 28, 15, 31, 19, 6, 33, 20, 34, 23 },
			{ 14, 42, 29, 16, 3, 30, 18, 45, 21, 8, 35, 36, 11 },
			{ 40, 41, 2, 43, 4, 5, 32, 46, 48, 9, 49, 10, 37 },
			{ 38, 51, 25, 12, 27, 1, 17, 44, 7, 47, 22, 50, 24 },
			{ 25, 26, 0, 40, 27, 41, 16, 31, 6, 46, 8, 48, 11 },
			{ 51, 13, 15, 42, 43, 33, 34, 21, 22, 49, 36, 23, 10 },
			{ 38, 29, 3, 30, 17, 44, 18, 32, 19, 20, 47, 35, 24 },
			{ 12, 39, 14, 1, 28, 2, 4, 5, 45, 7, 9, 50, 37 },
			{ 0, 28, 15, 29, 16, 30, 17, 31, 18, 32, 19, 33, 20 },
			{ 51, 27, 14, 41, 42, 3, 44, 6, 7, 34, 22, 23, 11 },
			{ 38, 26, 13, 40, 2, 4, 5, 45, 21, 48, 36, 10, 50 },
			{ 25, 12, 39, 1, 43, 46, 47, 8, 35, 9, 49, 37, 24 },
			{ 38, 40, 28, 15, 2, 41, 16, 6, 46, 8, 49, 36, 24 },
			{ 12, 26, 13, 14, 30, 43, 17, 4, 5, 7, 45, 50, 10 },
			{ 51, 39, 1, 42, 29, 47, 48, 35, 22, 9, 23, 37, 11 },
			{ 25, 27, 0, 3, 44, 31, 18, 32, 19, 33, 20, 34, 21 }, };

	private ImageSprite bubbleOne;
	private ImageSprite bubbleTwo;
	private ImageSprite bubbleThree;
	private ImageSprite bubbleFour;
	private TextSprite chatSlotOne;
	private TextSprite chatSlotTwo;
	private TextSprite chatSlotThree;
	private TextSprite chatSlotFour;
	private FontHandle chatFont;
	SoundClip dealSound;
	private SoundClip clickSound;
	private SoundClip clickSoundAlt;
	/**
	 * All 52 card sprites indexed by card id; every id read from a packet is used directly as an
	 * index here, so ids must lie in 0..51.
	 */
	public Card[] cards;
	/**
	 * Cards in the local hand in display order; after a layout, position i holds the card whose
	 * index is i, matching selectionFlags[i].
	 */
	public ArrayList handCards;
	public ArrayList selectedCards;
	/**
	 * Cards played to the table; emptied and reset by command 948 and by handleDeal.
	 */
	public ArrayList discardPile;
	/**
	 * One entry per hand slot, 1 when the card at that slot is selected. sendSelectedCards maps
	 * set entries back to handCards by position, so the flags only hold until the next layout
	 * clears them.
	 */
	public int[] selectionFlags;
	/**
	 * Overlap subtracted from the card width between neighbouring hand cards; 10 from
	 * loadTextures, doubled in onSceneCreated on narrow screens.
	 */
	float cardSpacing;
	private final float topOffset;
	private final float bottomOffset;

	/**
	 * Player whose turn indicator is lit; handleNewTurn hides the old one before switching.
	 */
	PlayerSprite currentPlayer;
	/**
	 * Card-count bubbles; bubble i is attached to players.get(i), while its owner field records
	 * whose count it shows.
	 */
	private SeatBubble[] seatLabels;
	private DelayedAction turnTimerAction;
	private DelayedAction dealTimerAction;
	int dealtCount;
	private int gameCounter;
	/**
	 * Thirteen card ids from the latest bonus message; lastDealt holds the thirteen ids of the
	 * latest deal.
	 */
	byte[] lastHand;
	byte[] lastDealt;
	/**
	 * Created in onSceneCreated before any handler schedules on it; its tasks run on the Timer's
	 * own background thread.
	 */
	private Timer scheduler;
	/**
	 * Counts plays since onGameStart and sets the z band of each play so later plays stack above
	 * earlier ones.
	 */
	private int playCounter;
	/**
	 * Milliseconds added to elapsedDelay per score event so successive score animations are
	 * staggered; handleDeal resets elapsedDelay to 0. Example: three win messages after a deal
	 * schedule at 1000, 2000 and 3000 ms.
	 */
	public long stepDelay;

	private long elapsedDelay;

	/**
	 * Set to turnTimeout at each new turn and on command 948, and zeroed when command 947 ends the
	 * round.
	 */
	public int turnSecondsLeft;

	private TextLabel tableNumberLabel;
	private TextLabel betLabel;
	private ActionButton passButton;
	private ActionButton playButton;
	private ActionButton sortButton;
	ActionButton readyButton;

	public TienLenMienNam_Activity() {
		topOffset = 5;
		bottomOffset = 8;
	}

	@Override
	public void setupScoreBoard() {

	}

	@Override
	public void setupEffects() {

	}

	@Override
	public void onPlayerInfoReceived(PlayerInfo event) {

	}

	/**
	 * Spreads the four buttons at 1/5, 2/5, 3/5 and 4/5 of screenWidth at y 40 and registers each
	 * as a touch area so it receives clicks. Example: screenWidth 1280 puts them at x 256, 512,
	 * 768 and 1024.
	 */
	private void createActionButtons() {
		passButton = new PassButton(this, clickSound, 200,
				screenWidth / 5, 40, tableImages[4], vboManager);
		playButton = new PlayButton(this, clickSound, 200,
				screenWidth * 2 / 5, 40, tableImages[3], vboManager);
		readyButton = new ReadyButton(this, clickSound, 200,
				screenWidth * 3 / 5, 40, tableImages[14], vboManager);
		sortButton = new SortButton(this, clickSound, 200,
				screenWidth * 4 / 5, 40, tableImages[6], vboManager);

		mainScene.attachChild(playButton);
		mainScene.attachChild(passButton);
		mainScene.attachChild(readyButton);
		mainScene.attachChild(sortButton);

		mainScene.registerTouchArea(playButton);
		mainScene.registerTouchArea(passButton);
		mainScene.registerTouchArea(sortButton);
		mainScene.registerTouchArea(readyButton);
	}

	/**
	 * Hides all four emote bubbles and chat slots and empties the slot text, so appendChatLine
	 * starts a fresh history for each seat.
	 */
	final void resetEmotesAndChat() {

		bubbleOne.setVisible(false);
		bubbleTwo.setVisible(false);
		bubbleThree.setVisible(false);
		bubbleFour.setVisible(false);
		chatSlotOne.setVisible(false);
		chatSlotTwo.setVisible(false);
		chatSlotThree.setVisible(false);
		chatSlotFour.setVisible(false);
		chatSlotOne.setText("");

		chatSlotTwo.setText("");
		chatSlotThree.setText("");

		chatSlotFour.setText("");
	}

	/**
	 * Acts only when the local player has a sprite: shows the banner with frame 1 if ready and
	 * frame 0 otherwise, and also hides the ready icon of a ready player. With no sprite,
	 * visibility stays as it was.
	 */
	private void updateCenterBanner() {
		PlayerSprite ps = findPlayer(localPlayerInfo.id);
		if (ps != null) {
			centerBanner.setVisible(true);
			if (ps.info.ready) {
				ps.readyIcon.setVisible(false);
				centerBanner.setFrame(1);
			} else {
				centerBanner.setFrame(0);
			}

		}
	}

	/**
	 * Builds a row of digit sprites from a signed number string: digits become frames 0-9, '.'
	 * frame 10 and '+' or '-' frame 11; any other character makes Integer.parseInt throw
	 * NumberFormatException. Glyph i sits at gap + (gap + width) * i. Example: "+250" with width
	 * 20 and gap 5 gives frames 11, 2, 5, 0 at x 5, 30, 55, 80 in a label 100 wide.
	 */
	private NumberGroup buildNumberLabel(String value, ImageFrame sheet,
			Font vbo, float initialX, float initialY, int gap) {
		NumberGroup label;
		float len = (gap + sheet.getWidth()) * value.length();
		label = new NumberGroup(initialX, initialY, len, sheet.getHeight(),
				vbo);
		label.setColor(Alignment.SCORE);
		for (int i = 0; i < value.length(); i++) {
			String c = value.charAt(i) + "";
			int t;
			if (c.equals(".")) {
				t = 10;
			} else if (c.equals("+") || c.equals("-"))
				t = 11;
			else
				t = Integer.parseInt(c);
			DigitSprite d = new DigitSprite(gap + (gap + sheet.getWidth()) * i,
					sheet.getHeight() / 2.0f, sheet, vbo);
			d.setFrame(t);
			label.attachChild(d);
		}
		// Callers rescale the returned label: createScoreLabel to 2.5 and showTransferEffect to 2.
		label.setScale(1.5f);
		return label;
	}

	/**
	 * Returns null and adds nothing when sessionChange is 0. Otherwise shows the signed amount
	 * with seatSprites[6] for positive and seatSprites[5] for negative values, rises by half the
	 * player's height and scales down from 1.5 to 2.5 setting, handing sessionBalance to
	 * ScoreEffect. Example: -500 becomes "-500" with no plus sign, since Long's string form
	 * already carries the minus.
	 */
	private NumberGroup createScoreLabel(PlayerSprite playerSprite,
			long sessionChange, long sessionBalance) {

		NumberGroup ng = null;

		if (sessionChange == 0) {

		} else {
			ng = buildNumberLabel(
					(sessionChange > 0 ? "+" : "") + sessionChange,
					seatSprites[(sessionChange > 0 ? 6 : 5)], vboManager,
					playerSprite.getX(), playerSprite.getY(), 5);
			ng.setScale(2.5f);
			ng.addEffect(new ScoreEffect(this, new Effect[] {
					new MoveEffect(1, playerSprite.getX(), playerSprite.getY(),
							playerSprite.getX(), playerSprite.getY()
									+ playerSprite.getHeight() / 2),
					new ScaleEffect(1.5f, 2.5f, 0.5f) }, playerSprite,
					sessionBalance));
			mainScene.attachChild(ng);
		}

		return ng;

	}

	/**
	 * Places the bubble for emoteId 1 to 4 at 100 units above the player's y and pops it in; other
	 * ids show nothing.
	 */
	private void showEmoteBubble(byte emoteId, PlayerSprite ps) {

		switch (emoteId) {
		case 1:
			bubbleOne.setVisible(true);
			bubbleOne.setPosition(ps.getX(), ps.getY() + 100);
			SpriteUtils.popIn(bubbleOne, 1);
			break;
		case 2:
			bubbleTwo.setVisible(true);
			bubbleTwo.setPosition(ps.getX(), ps.getY() + 100);
			SpriteUtils.popIn(bubbleTwo, 1);
			break;
		case 3:
			bubbleThree.setVisible(true);
			bubbleThree.setPosition(ps.getX(), ps.getY() + 100);
			SpriteUtils.popIn(bubbleThree, 1);
			break;

		case 4:
			bubbleFour.setVisible(true);
			bubbleFour.setPosition(ps.getX(), ps.getY() + 100);
			SpriteUtils.popIn(bubbleFour, 1);
			break;

		}

	}

	/**
	 * Keeps one accumulating text slot per seat, chosen by seatIndex 0-3: new text is appended on
	 * its own line unless the slot already contains it as a substring, and the whole slot is shown
	 * on the player for 8 units. Example: a slot holding "Thối Heo" skips a new "Heo" because
	 * contains matches part of the existing line. A seat index outside 0-3 gets only the 5-unit
	 * message.
	 */
	private void appendChatLine(PlayerSprite playerSprite, String text) {
		// move the chat labels off the screen
		chatSlotOne.setPosition(5000, 5000);
		chatSlotTwo.setPosition(5000, 5000);
		chatSlotThree.setPosition(5000, 5000);
		chatSlotFour.setPosition(5000, 5000);
		playerSprite.showMessage(text, 5);

		switch (playerSprite.seatIndex) {

		case 0:
			String slotOneText = "" + chatSlotOne.getText();
			if (slotOneText.length() > 0) {
				if (!slotOneText.contains(text)) {
					chatSlotOne.setText(chatSlotOne.getText() + "\n" + text);
				}

			} else {
				chatSlotOne.setText(text);
			}
			chatSlotOne.setParent(playerSprite);
			playerSprite.showMessage("" + chatSlotOne.getText(), 8);

			break;

		case 1:
			String slotTwoText = "" + chatSlotTwo.getText();

			if (slotTwoText.length() > 0) {

				if (!slotTwoText.contains(text)) {
					chatSlotTwo.setText(chatSlotTwo.getText() + "\n" + text);
				}

			} else {
				chatSlotTwo.setText(text);
			}

			chatSlotTwo.setParent(playerSprite);
			playerSprite.showMessage("" + chatSlotTwo.getText(), 8);

			break;

		case 2:

			String slotThreeText = "" + chatSlotThree.getText();

			if (slotThreeText.length() > 0) {
				if (!slotThreeText.contains(text)) {
					chatSlotThree.setText(chatSlotThree.getText() + "\n" + text);
				}

			} else {
				chatSlotThree.setText(text);
			}

			chatSlotThree.setParent(playerSprite);
			playerSprite.showMessage("" + chatSlotThree.getText(), 8);

			break;

		case 3:

			String slotFourText = "" + chatSlotFour.getText();

			if (slotFourText.length() > 0) {

				if (!slotFourText.contains(text)) {
					chatSlotFour.setText(chatSlotFour.getText() + "\n" + text);
				}

			} else {
				chatSlotFour.setText(text);
			}

			chatSlotFour.setParent(playerSprite);
			playerSprite.showMessage("" + chatSlotFour.getText(), 8);

			break;
		}

	}

	/**
	 * Starts the signed amount at the source player and moves it to the destination over 2 units,
	 * composed with a BalanceEffect carrying the source's new balance. The destination's balance
	 * is set at once, before the animation ends.
	 */
	private void showTransferEffect(PlayerSprite fromPlayerSprite,
			PlayerSprite toPlayerSprite, long transferAmount,
			long fromSessionBalance, long toSessionBalance) {
		NumberGroup ng;
		ng = buildNumberLabel((transferAmount > 0 ? "+" : "")
				+ transferAmount, seatSprites[(transferAmount > 0 ? 6 : 5)],
				vboManager, fromPlayerSprite.getX(), fromPlayerSprite.getY(), 5);
		ng.setScale(2);
		toPlayerSprite.setBalance(toSessionBalance);
		ng.addEffect(new ComposedEffect(new MoveEffect(2, ng.getX(), ng.getY(),
				toPlayerSprite.getX(), toPlayerSprite.getY()),
				new BalanceEffect(this, 2, 2, 1, fromPlayerSprite,
						fromSessionBalance)));
		mainScene.attachChild(ng);
	}

	@Override
	public void onSceneCreated() {

		scheduler = new Timer();

		// The banner starts hidden and parked at 5000,5000; seatPlayer and command 947 move it
		// into view.
		centerBanner = new CenterBanner(this, clickSound, 200,
				screenWidth / 2, screenHeight / 2, startBanner, vboManager);
		centerBanner.setVisible(false);
		centerBanner.setPosition(5000, 5000);

		mainScene.registerTouchArea(centerBanner);
		mainScene.attachChild(centerBanner);

		createActionButtons();
		// pre-create all the labels that will be reused
		for (int i = 0; i < seatLabels.length; i++) {
			seatLabels[i] = new SeatBubble(null, 0, 50, cardImages[16], font,
					vboManager);
			((PlayerSprite) players.get(i)).attachChild(seatLabels[i]);
			seatLabels[i].setVisible(false);
		}

		// Each sprite is built with a card id equal to its array index, which keeps every
		// cards[id] lookup correct.
		for (int i = 0; i < cards.length; i++) {
			CardSprite cs = new CardSprite(this, new CardId((byte) i), 0, 0,
					5000, cardImages, vboManager);

			cards[i] = cs;

			tableScene.attachChild(cs);
			tableScene.registerTouchArea(cs);

		}

		// If 13 cards side by side are wider than the screen, the overlap doubles. With the
		// spacing of 10 set in loadTextures, it becomes 20.
		if (cards[0].getWidth() * 13 > screenWidth) {
			cardSpacing = 2 * cardSpacing;
		}

		turnTimerAction = new DelayedAction(1, true, new TurnTimerCallback(
				this));

		bubbleOne = new ImageSprite(5000, 5000, tableImages[10], vboManager);
		bubbleTwo = new ImageSprite(5000, 5000, tableImages[11], vboManager);
		bubbleThree = new ImageSprite(5000, 5000, tableImages[0], vboManager);
		bubbleFour = new ImageSprite(5000, 5000, tableImages[2], vboManager);
		mainScene.attachChild(bubbleOne);
		mainScene.attachChild(bubbleTwo);
		mainScene.attachChild(bubbleThree);
		mainScene.attachChild(bubbleFour);

		chatSlotOne = new TextSprite(5000, 5000, chatFont, "", 30, vboManager);
		chatSlotTwo = new TextSprite(5000, 5000, chatFont, "", 30, vboManager);
		chatSlotThree = new TextSprite(5000, 5000, chatFont, "", 30, vboManager);
		chatSlotFour = new TextSprite(5000, 5000, chatFont, "", 30, vboManager);

		chatSlotOne.setColor(Alignment.CHAT);
		chatSlotTwo.setColor(Alignment.CHAT);
		chatSlotThree.setColor(Alignment.CHAT);
		chatSlotFour.setColor(Alignment.CHAT);

		mainScene.attachChild(chatSlotOne);
		mainScene.attachChild(chatSlotTwo);
		mainScene.attachChild(chatSlotThree);
		mainScene.attachChild(chatSlotFour);

		tableScene.registerUpdateHandler(turnTimerAction);

		hideActionButtons();

		tableScene.setOnSceneTouchListener(this);

		// Installs a GameListener wrapping this activity as GameHelper's static listener,
		// replacing any earlier one.
		GameHelper.listener = new GameListener(this);

		// Both labels start with the same placeholder; onTableStateUpdated and onBetChanged
		// overwrite their text.
		tableNumberLabel = new TextLabel(200, screenHeight - 32, this.font,
				"Bàn chơi: 10", 20, this.vboManager);

		betLabel = new TextLabel(screenWidth - 200, screenHeight - 32,
				this.font, "Bàn chơi: 10", 20, this.vboManager);

		tableNumberLabel.setHorizontalAlign(0);
		betLabel.setHorizontalAlign(1);

		this.tableScene.attachChild(tableNumberLabel);
		this.tableScene.attachChild(betLabel);

	}

	/**
	 * Flat x,y pairs for seats 0-3: centre x at y 230, centre x + 470 at half height, centre x at
	 * y 650, and centre x - 470 at half height. onGameStart reads entries newIndex * 2 and
	 * newIndex * 2 + 1.
	 */
	@Override
	public float[] getSeatPositions() {

		return new float[] { screenWidth / 2, 230, (screenWidth / 2) + 470,
				screenHeight / 2, screenWidth / 2, 650,
				(screenWidth / 2) - 470, screenHeight / 2 };
	}

	@Override
	public void onResumeGame() {

		onLayoutUi();
	}

	/**
	 * Shows the removal toast, then clears chat history and resets through onRoundReset.
	 */
	@Override
	public void onRoundComplete() {
		showLongToast("Bạn bị mời ra khỏi phòng");
		onRoundReset();

	}

	/**
	 * Sets status 8 and playCounter 0, parks the banner, clears cards and lists, hides the buttons
	 * when the local player is not seated, marks everyone not ready and shows 13 on each occupied
	 * seat's counter.
	 */
	@Override
	public void onGameStart() {
		playCounter = 0;
		tableState.status = 8;

		centerBanner.setPosition(5000, 5000);
		resetRound();

		if (findPlayer(localPlayerInfo.id) == null) {

			readyButton.setVisible(false);
			sortButton.setVisible(false);
			playButton.setVisible(false);
			passButton.setVisible(false);
		}

		for (int i = 0; i < players.size(); i++) {
			PlayerSprite ps = (PlayerSprite) players.get(i);
			ps.setReady(false);

			// Only sprites with a non-negative id get a counter.
			if (ps.info.id >= 0) {
				updatePlayerCounter(ps, i, 13);
			}

		}

		PlayerSprite ps = findPlayer(localPlayerInfo.id);
		if (ps != null) {
			// rotate the seats so the local player takes the first position
			short initialSittingIndex = ps.seatIndex;
			for (int i = 0; i < players.size(); i++) {
				ps = (PlayerSprite) players.get(i);
				// The local seat index is captured before the loop because the loop rewrites
				// seatIndex in place. Example: local seat 2 gives another player at seat 0 the
				// index (4 - 2 + 0) % 4 = 2, and the local sprite (4 - 2 + 2) % 4 = 0.
				int newIndex = (4 - initialSittingIndex + ps.seatIndex) % 4;
				ps.seatIndex = (short) (newIndex);
				ps.addEffect(new MoveEffect(1, ps.getX(), ps.getY(),
						seatPositions[newIndex * 2],
						seatPositions[newIndex * 2 + 1]));
			}
		}
	}

	@Override
	public void onSetupTable() {
		ImageSprite bg = new ImageSprite(screenWidth / 2, screenHeight / 2,
				bgTexture, vboManager);
		// Fills the screen width and keeps a 1024:640 aspect; screenWidth 1280 gives a height of
		// 800.
		bg.setSize(screenWidth, (float) 640 * screenWidth / 1024);

		tableScene.attachChild(bg);
	}

	/**
	 * Sends command 944 with no payload.
	 */
	public void requestPass() {

		SeatBubble.send(new Packet((short) 944));

	}

	/**
	 * Fans the hand around screenWidth / 2 at y 150, one step of (width - cardSpacing) apart,
	 * minus half the total span so the middle card lands on the centre. Example: 13 cards of width
	 * 100 with spacing 10 step by 90, so card 0 sits at centre - 540 and card 12 at centre + 540.
	 * Renumbers Card.index and z order, then clears selectionFlags since positions changed.
	 */
	public void layoutHand() {

		int count = handCards.size();
		if (count > 0) {

			for (int i = 0; i < handCards.size(); i++) {
				final Card c = (Card) handCards.get(i);
				c.setFaceUp(true);
				c.index = i;

				MoveEffect m = new MoveEffect(
						0.3f,
						c.getX(),
						c.getY(),
						screenWidth
								/ 2
								+ i
								* (c.getWidth() - cardSpacing)
								- (c.getWidth() - cardSpacing)
								* (count - 1)
								/ 2,
						150);
				c.clearEffects();
				c.addEffect(m);

				c.setZIndex(i);

			}

			tableScene.sortChildren();
		}

		Arrays.fill(selectionFlags, 0);
	}

	/**
	 * Same fan as layoutHand, but first sorts handCards in place with CardComparator.
	 */
	public void sortAndLayoutCards() {

		Collections.sort(handCards, new CardComparator(this));

		int count = handCards.size();
		if (count > 0) {

			for (int i = 0; i < handCards.size(); i++) {

				Card c = (Card) handCards.get(i);
				c.index = i;
				c.setFaceUp(true);
				MoveEffect m = new MoveEffect(
						0.3f,
						c.getX(),
						c.getY(),
						(screenWidth / 2)
								+ (i * (c.getWidth() - cardSpacing))
								- (c.getWidth() - cardSpacing) * (count - 1) / 2, 150);
				c.clearEffects();
				c.addEffect(m);
				c.setZIndex(i);
			}
			tableScene.sortChildren();
		}

		Arrays.fill(selectionFlags, 0);
	}

	/**
	 * Makes two passes: counting set flags to size the array, then copying the card ids at those
	 * hand positions in order. Sends nothing when no flag is set, and needs every set flag to
	 * point at an existing hand card.
	 */
	public void sendSelectedCards() {
		int count = 0;

		for (int i = 0; i < selectionFlags.length; i++) {

			if (selectionFlags[i] > 0) {
				count++;
			}
		}

		if (count != 0) {
			int j = 0;
			byte[] data = new byte[count];
			for (int i = 0; i < selectionFlags.length; i++) {
				if (selectionFlags[i] > 0) {
					Card c = (Card) handCards.get(i);
					data[j] = c.cardId.value;
					j++;

				}
			}

			sendCardsPlay(data);
		}
	}

	public void resetAllCards() {

		for (int i = 0; i < cards.length; i++) {
			cards[i].reset();
		}
	}

	public void hideActionButtons() {

		readyButton.setVisible(false);
		sortButton.setVisible(false);
		playButton.setVisible(false);
		passButton.setVisible(false);
	}

	/**
	 * Resets every card sprite, empties the three card lists and hides emotes and chat so nothing
	 * from the previous round stays listed.
	 */
	public void resetRound() {

		centerBanner.clearEffects();
		resetAllCards();
		handCards.clear();
		selectedCards.clear();
		discardPile.clear();
		resetEmotesAndChat();

	}

	/**
	 * Shows only pass and sort; the play button follows the selection through setAcceptVisible.
	 */
	public void showTurnButtons() {

		passButton.setVisible(true);
		sortButton.setVisible(true);
	}

	/**
	 * Called when the server reports that the local player passed.
	 */
	public void refreshPassButton() {
		boolean haveActiveCards = false;

		// Pass and sort are hidden, and play shows only while at least one card is selected.
		passButton.setVisible(false);
		sortButton.setVisible(false);
		for (int i = 0; i < selectionFlags.length; i++) {
			if (selectionFlags[i] > 0) {
				haveActiveCards = true;
			}
		}

		setAcceptVisible(haveActiveCards);

	}

	/**
	 * mode % 3 gives 0..2 for non-negative modes (mode 4 gives 1), but a negative mode gives a
	 * negative remainder. SortUtil.sort's result replaces handCards and is then laid out.
	 */
	public void applySortMode(int mode) {
		handCards = SortUtil.sort(handCards, mode % 3);
		layoutHand();

	}

	/**
	 * Resets and removes from the front until empty, so the list ends empty and every removed card
	 * is back in its reset state.
	 */
	public void clearCardList(ArrayList list) {
		while (list.size() > 0) {
			((Card) list.get(0)).reset();
			list.remove(0);
		}
	}

	/**
	 * Reads the base fields through super first, then four (uid, cardsLeft) entries in seat order
	 * and a timeout in milliseconds. All four entries are read even when no counter changes,
	 * keeping the stream aligned; counters change only while status is 8 and uid >= 0. Example:
	 * 30000 ms gives turnTimeout 30.
	 */
	@Override
	public void handleTableState(Packet data) {
		super.handleTableState(data);
		String counts = "";
		for (int i = 0; i < 4; i++) {
			short uid = data.readShort();
			byte cardsLeft = data.readByte();
			counts = counts + uid + "-" + cardsLeft + ", ";
			if (uid >= 0 && tableState.status == 8) {
				PlayerSprite ps = findPlayer(uid);
				if (ps != null) {
					updatePlayerCounter(ps, i, cardsLeft);
				}
			}
		}
		turnTimeout = (int) (data.readLong() / 1000L);
	}

	/**
	 * Reads two (id, amount, balance) triples. Each player that is found gets its balance set now
	 * and its score task after elapsedDelay, which grows by stepDelay per message, so results
	 * animate one after another. The chat line goes to the second player.
	 */
	public void handleWinMessage(Packet packet, String message) {
		short firstId = packet.readShort();
		long firstAmount = packet.readLong();
		long firstBalance = packet.readLong();
		short secondId = packet.readShort();
		long secondAmount = packet.readLong();
		long secondBalance = packet.readLong();
		PlayerSprite first = findPlayer(firstId);
		PlayerSprite second = findPlayer(secondId);
		elapsedDelay += stepDelay;
		if (first != null) {
			first.setBalance(firstBalance);
			scheduler.schedule(new FirstPlayerScoreTask(this, first,
					firstAmount, firstBalance), elapsedDelay);
		}
		if (second != null) {
			second.setBalance(secondBalance);
			scheduler.schedule(new SecondPlayerScoreTask(this, second,
					secondAmount, secondBalance), elapsedDelay);
		}
		if (second != null) {
			appendChatLine(second, message);
		}
	}

	/**
	 * A ready player's icon is hidden; a not-ready one shows it only when showReadyIcon is set.
	 * Only the local player's state changes the banner frame.
	 */
	@Override
	public void onPlayerUpdated(PlayerSprite ps) {
		if (ps.readyIcon != null) {
			if (ps.info.ready) {
				ps.readyIcon.setVisible(false);
			} else {
				ps.readyIcon.setVisible(ps.info.showReadyIcon);
			}
			if (ps.info.id == localPlayerInfo.id) {
				centerBanner.setFrame(ps.info.ready ? 1 : 0);
			}
		}
	}

	/**
	 * Codes 6 to 15 each show a fixed 3-unit announcement on the player; any other code shows
	 * nothing.
	 */
	public void showSpecialMessage(PlayerSprite ps, byte messageCode) {
		switch (messageCode) {

		case 6:
			ps.showMessage("4 lá nè", 3);
			break;
		case 7:
			ps.showMessage("5 lá nhé", 3);
			break;
		case 8:
			ps.showMessage("Bộ 6 nè", 3);
			break;
		case 9:
			ps.showMessage("7 lá đỡ đi", 3);
			break;
		case 10:
			ps.showMessage("8 lá khó nè", 3);
			break;
		case 11:
			ps.showMessage("Bộ 9 xong luôn", 3);
			break;
		case 12:
			ps.showMessage("10 lá thắng nhé", 3);
			break;
		case 13:
			ps.showMessage("11 lá. Thua đi cưng", 3);
			break;
		case 14:
			ps.showMessage("3 thông cống", 3);
			break;
		case 15:
			ps.showMessage("4 thông mông", 3);
			break;
		}
	}

	/**
	 * Binds bubble i to ps and sets its count, keeping the local player's own bubble hidden. Seat
	 * 1 puts it 30 units past the sprite's width and seats 0, 2 and 3 at x -30; other seat indexes
	 * keep the previous x.
	 */
	public void updatePlayerCounter(PlayerSprite ps, int i, int cardsLeft) {
		if (ps.info.id >= 0) {
			seatLabels[i].setCardCount(cardsLeft);
			seatLabels[i].owner = ps;
			seatLabels[i].setVisible(ps.info.id != localPlayerInfo.id);

			switch (ps.seatIndex) {
			case 0:
				seatLabels[i].setX(-30);
				break;
			case 1:
				seatLabels[i].setX(ps.getWidth() + 30);
				break;
			case 2:
				seatLabels[i].setX(-30);
				break;
			case 3:
				seatLabels[i].setX(-30);
				break;
			}
		}
	}

	@Override
	public void onTableStateUpdated(TableInfo tableState) {
		for (int i = 0; i < players.size(); i++) {

			PlayerSprite ps = (PlayerSprite) players.get(i);
			ps.sitButton.setVisible(true);
		}

		betLabel.setText("Tiền cược: "
				+ Utils.formatMoney(tableState.bet));
		// The table id is shown plus one, so id 0 reads as table 1.
		tableNumberLabel.setText("Bàn chơi: " + (tableState.tableId + 1));

		showToast("Vui lòng chọn chỗ ngồi");

		if (tableState.status == 8) {

			playButton.setVisible(false);
			passButton.setVisible(false);
			sortButton.setVisible(false);
			readyButton.setVisible(false);
		}
	}

	/**
	 * Flips the card, mirrors its state into selectionFlags at card.index, and shows the play
	 * button while any flag is set; card.index comes from the last layout.
	 */
	public void onCardSelected(Card card) {
		card.toggleSelected();

		selectionFlags[card.index] = card.selected ? 1 : 0;
		boolean canRequest = false;

		String flagText = "";
		for (int i = 0; i < selectionFlags.length; i++) {
			if (selectionFlags[i] > 0) {
				canRequest = true;
			}
			flagText = flagText + selectionFlags[i];
		}

		setAcceptVisible(canRequest);
		Log.e("Choose", flagText);

	}

	/**
	 * After seating, parks the banner off-screen while status is 8 and otherwise puts it at
	 * screenHeight / 2 + 20.
	 */
	@Override
	public void seatPlayer(short uid, byte arrangedSeatId) {
		super.seatPlayer(uid, arrangedSeatId);
		updateCenterBanner();

		if (tableState != null) {

			if (tableState.status == 8) {
				centerBanner.setPosition(5000, 5000);
			} else {
				centerBanner.setPosition(screenWidth / 2, screenHeight / 2 + 20);
			}
		}
	}

	/**
	 * emoticonIndex indexes GameHelper.avatarIds, whose entry is the key into avatarPaths; an
	 * out-of-range index throws.
	 */
	@Override
	public void onAvatarChanged(short uid, int emoticonIndex) {

		PlayerSprite ps = findPlayer(uid);

		if (ps != null) {
			ps.setAvatar(SpriteUtils.createEffect(this,
					GameHelper.avatarPaths.get(GameHelper.avatarIds[emoticonIndex]),
					getTextureManager()));
		}

	}

	/**
	 * Shows the text for 5 units and records "name : text" in GameHelper.chatLog, which
	 * onRoundReset clears.
	 */
	@Override
	public void onChatReceived(short uid, String text) {

		PlayerSprite ps = findPlayer(uid);
		if (ps != null) {

			ps.showMessage(text, 5);
			GameHelper.chatLog.add(ps.info.name + " : " + text);

		}

	}

	/**
	 * Command 942 payload: a short count followed by one byte per card id.
	 */
	public void sendCardsPlay(byte[] data) {

		Packet pk = new Packet((short) 942);

		pk.writeShort((short) (data.length));

		for (int i = 0; i < data.length; i++) {
			pk.writeByte(data[i]);
		}

		SeatBubble.send(pk);

	}

	/**
	 * Moves the given cards from handCards to discardPile, animates them into a spread near the
	 * centre and lowers the player's bubble count by the number played. Empty input does nothing.
	 */
	public void playCards(byte[] cardIds, PlayerSprite ps) {

		if (cardIds.length > 0) {

			playCounter++;
			clickSoundAlt.play();

			selectedCards.clear();

			for (int i = 0; i < cardIds.length; i++) {
				selectedCards.add(cards[cardIds[i]]);
			}
			int count = selectedCards.size();

			for (int i = 0; i < seatLabels.length; i++) {
				PlayerSprite owner = seatLabels[i].owner;
				if (owner != null) {
					if (owner.info.id == ps.info.id) {

						seatLabels[i].addCardCount(-count);
					}
				}

			}
			if (count > 0) {

				// The target lies within 30 units either side of the centre horizontally and from
				// 0 to 100 units past it vertically, chosen afresh for each play.
				float targetx = screenWidth / 2
						- SpriteUtils.randomInt(-30, 30);

				float targety = screenHeight / 2
						- SpriteUtils.randomInt(-100, 0);

				for (int i = 0; i < selectedCards.size(); i++) {

					Card c = (Card) selectedCards.get(i);
					handCards.remove(c);
					discardPile.add(c);
					c.setFaceUp(true);
					c.setState(1);

					c.setRotationCenter(0, 0);
					c.setScaleCenter(0, 0);

					// Integer division sets the fan: 3 cards (count / 2 = 1) rotate -20, 0 and 20
					// degrees; 4 cards rotate -40, -20, 0 and 20.
					c.setRotation((count / 2 - i) * -20);

					float startX = c.getX();
					float startY = c.getY();

					// Opponents' cards fly from their sprite; the local player's start from where
					// they lay in the hand.
					if (ps != null) {
						if (ps.info.id != localPlayerInfo.id) {
							startX = ps.getX();
							startY = ps.getY();
						}

					}

					c.addEffect(new CardDealEffect(this, 0.2f, startX, startY, targetx
							- c.getWidth() / 2, targety
							- c.getHeight() / 2, Interpolator.getInstance()));
					c.addEffect(new ScaleEffect(0.2f, 1.15f, 0.9f));

					c.played = true;
					// Each play stacks above the previous one because playCounter grows per play.
					// This holds only while a single play has fewer than 100 cards.
					c.setZIndex(playCounter * 100 + i);

				}

				tableScene.sortChildren();

			}

			// Only the local hand is laid out again, closing the gaps and clearing the selection
			// flags.
			if (ps.info.id == localPlayerInfo.id) {
				layoutHand();
			}
		}

	}

	@Override
	public boolean onSceneTouched(Scene scene, TouchEvent touchEvent) {

		// Any release with y above half the screen height presses the play button if it is
		// visible; the method always returns false.
		if (touchEvent.isActionUp()) {
			if (touchEvent.getY() > screenHeight / 2) {
				if (playButton != null && playButton.isVisible()) {
					playButton.onClick();
				}

			}
		}
		return false;
	}

	@Override
	public void onBetChanged(long bet) {
		showLongToast("Tiền cược được đổi thành: " + bet);
		betLabel.setText("Tiền cược: "
				+ Utils.formatAmountFull(bet));
	}

	/**
	 * Reads the winner id, skips three longs and reads 13 card ids into lastHand, whether or not
	 * the winner is seated, so the stream stays aligned. Only the winner gets the toast; other
	 * clients see the message on the winner for 8 units and queue a ChatHideTask after 2000 ms.
	 */
	public void handleBonusMessage(Packet data, String message) {
		short winnerId = data.readShort();

		if (localPlayerInfo.id == winnerId) {
			showToast(message);

			Log.e("TIEN LEN - THUONG", message);
		}

		data.readLong();
		data.readLong();
		data.readLong();

		lastHand = new byte[13];

		for (int i = 0; i < 13; i++) {
			lastHand[i] = data.readByte();
		}

		PlayerSprite ps = findPlayer(winnerId);
		if (ps != null) {
			ps.showMessage(message, 8);
			if (ps.info.id != localPlayerInfo.id) {
				scheduler.schedule(new ChatHideTask(this, ps), 2000);
			}
		}

	}

	public void setAcceptVisible(boolean isVisible) {
		playButton.setVisible(isVisible);
	}

	/**
	 * Marks each sprite whose id equals uid as host and clears the flag on the rest.
	 */
	@Override
	public void onHostChanged(short uid) {
		for (int i = 0; i < players.size(); i++) {

			PlayerSprite ps = (PlayerSprite) players.get(i);
			ps.setHost(uid == ps.info.id);

		}

		updateCenterBanner();
	}

	/**
	 * Hides the bubble owned by the leaving player; its owner field stays set.
	 */
	@Override
	public void onPlayerLeft(short uid) {
		for (int i = 0; i < seatLabels.length; i++) {
			if (seatLabels[i].owner != null) {
				if (seatLabels[i].owner.info.id == uid) {
					seatLabels[i].setVisible(false);
				}
			}

		}

	}

	/**
	 * Mutes music and sound by setting both master volumes to 0; onLayoutUi restores them from
	 * preferences.
	 */
	@Override
	public void f() {

		engine.getMusicManager().setMasterVolume(0);

		engine.getSoundManager().setMasterVolume(0);
	}

	/**
	 * Dispatches by command; each case must read its fields in wire order, since every read
	 * advances the packet.
	 */
	@Override
	public void onTableUpdate(Packet packet) {
		switch (packet.getCommand()) {

		case 939: {
			short uid = packet.readShort();
			byte emoteId = packet.readByte();
			long amount = packet.readLong();
			long balance = packet.readLong();
			// The card list is read only when the player is found, so for an unknown uid the rest
			// of the payload is left unread.
			PlayerSprite ps = findPlayer(uid);
			if (ps != null) {
				elapsedDelay += stepDelay;
				scheduler.schedule(new PlayerScoreTask(this, ps, amount,
						balance), elapsedDelay);
				showEmoteBubble(emoteId, ps);
				short count = packet.readShort();
				for (int i = 0; i < count; i++) {
					byte cardId = packet.readByte();
					Card c = cards[cardId];
					c.setState(1);
					handCards.remove(c);
					discardPile.add(c);
					c.setFaceUp(true);
					c.setScale(0.9f);
					c.setRotationCenter(0, 0);
					c.setScaleCenter(0, 0);
					c.setRotation((count / 2 - i) * -20);
					c.played = true;
					c.setParent(ps);
					// playCounter is not incremented here, so these cards share the z band of the
					// last play.
					c.setZIndex(playCounter * 100 + i);
				}
			}
			break;
		}

		case 943:
			// true carries a play to animate; false carries an error text, after which the hand is
			// laid out again and the selection cleared.
			if (packet.readBoolean()) {
				short uid = packet.readShort();
				byte messageCode = packet.readByte();
				PlayerSprite ps = findPlayer(uid);
				if (ps == null) {
					showToast("Người đánh không trong bàn");
					break;
				}
				showSpecialMessage(ps, messageCode);

				// The card list follows the message code as a short count, then one byte per card.
				byte[] cardIds = new byte[packet.readShort()];
				for (int i = 0; i < cardIds.length; i++) {
					cardIds[i] = packet.readByte();
				}

				playCards(cardIds, ps);

				if (ps.info.id == localPlayerInfo.id) {
					playButton.onClick();
				}

			} else {
				showToast(packet.readString());
				layoutHand();

			}

			// Once the local hand is empty all four action buttons hide.
			if (handCards.size() == 0) {
				sortButton.setVisible(false);
				passButton.setVisible(false);
				playButton.setVisible(false);
				readyButton.setVisible(false);
			}
			break;

		case 945: {
			// The leading boolean is read and not used. A pass by the local player refreshes the
			// buttons instead of showing the pass text.
			packet.readBoolean();
			short uid = packet.readShort();
			if (uid == localPlayerInfo.id) {
				refreshPassButton();
				break;
			}
			PlayerSprite ps = findPlayer(uid);
			if (ps != null) {
				ps.showMessage("Bỏ lượt", 3.0f);
			}
			break;
		}

		case 946:
			handleNewTurn(packet);
			break;

		// Ends the round: status 1, timer zero, every card face up, bubbles hidden, banner popped
		// in at the centre and action buttons hidden.
		case 947: {
			gameCounter++;
			Arrays.fill(selectionFlags, 0);
			tableState.status = 1;
			turnSecondsLeft = 0;
			for (int i = 0; i < cards.length; i++) {
				cards[i].setFaceUp(true);
			}
			for (int i = 0; i < seatLabels.length; i++) {
				seatLabels[i].setVisible(false);
			}
			centerBanner.addEffect(new BannerPopEffect(this, 10, 0.75f, 1));
			centerBanner.setPosition(screenWidth / 2, screenHeight / 2 + 20);
			hideActionButtons();
			break;
		}

		case 948:
			// Restarts the turn's clock and returns every discarded card to its reset state.
			turnSecondsLeft = turnTimeout;
			clearCardList(discardPile);
			break;

		case 955:
			handleSitMessage(packet);
			break;

		case 960:
			handleDeal(packet);
			break;

		case 965: {
			// the payload is read and not used
			short count = packet.readShort();
			for (int i = 0; i < count; i++) {
				packet.readShort();
			}
			packet.readShort();
			for (int i = 0; i < count; i++) {
				packet.readShort();
			}
			break;
		}

		case 1610:
			handleBonusMessage(packet, "Thưởng 3 thông chứa lá nhỏ nhất");
			break;
		case 1611:
			handleBonusMessage(packet, "Thưởng tứ quý chứa lá nhỏ nhất");
			break;
		case 1612:
			handleBonusMessage(packet, "Thưởng 5 đôi thông");
			break;
		case 1613:
			handleBonusMessage(packet, "Thưởng 6 đôi thông");
			break;
		case 1614:
			handleBonusMessage(packet, "Thưởng 4 con heo");
			break;
		case 1615:
			handleBonusMessage(packet, "Thưởng sảnh 13 lá");
			break;

		// Commands 1616 to 1618 share the layout (id, amount, balance, id, unused long, balance)
		// and differ only in the image floated at the centre. Each player found gets a balance,
		// but the transfer animation needs both.
		case 1616: {
			short firstId = packet.readShort();
			long amount = packet.readLong();
			long firstBalance = packet.readLong();
			short secondId = packet.readShort();
			packet.readLong();
			long secondBalance = packet.readLong();

			FloatingEffect e = new FloatingEffect(screenWidth / 2,
					screenHeight / 2, engine, 3, tableImages[1], vboManager);

			e.addEffect(new ScaleEffect(2f, 0, 2, Colors.getInstance()));

			mainScene.attachChild(e);

			PlayerSprite second = findPlayer(secondId);
			PlayerSprite first = findPlayer(firstId);

			if (second != null) {
				second.setBalance(secondBalance);
			}

			if (first != null) {
				first.setBalance(firstBalance);
			}

			if ((second != null) && (first != null)) {
				showTransferEffect(first, second, amount, firstBalance,
						secondBalance);
			}

			break;
		}

		// Same handling as command 1616, floating tableImages[5].
		case 1617: {
			short firstId = packet.readShort();
			long amount = packet.readLong();
			long firstBalance = packet.readLong();
			short secondId = packet.readShort();
			packet.readLong();
			long secondBalance = packet.readLong();

			FloatingEffect e = new FloatingEffect(screenWidth / 2,
					screenHeight / 2, engine, 3, tableImages[5], vboManager);

			e.addEffect(new ScaleEffect(2f, 0, 2, Colors.getInstance()));

			mainScene.attachChild(e);

			PlayerSprite second = findPlayer(secondId);
			PlayerSprite first = findPlayer(firstId);

			if (second != null) {
				second.setBalance(secondBalance);
			}

			if (first != null) {
				first.setBalance(firstBalance);
			}

			if ((second != null) && (first != null)) {
				showTransferEffect(first, second, amount, firstBalance,
						secondBalance);
			}

			break;
		}

		// Same handling as command 1616, floating tableImages[12].
		case 1618: {
			short firstId = packet.readShort();
			long amount = packet.readLong();
			long firstBalance = packet.readLong();
			short secondId = packet.readShort();
			packet.readLong();
			long secondBalance = packet.readLong();

			FloatingEffect e = new FloatingEffect(screenWidth / 2,
					screenHeight / 2, engine, 3, tableImages[12], vboManager);

			e.addEffect(new ScaleEffect(2f, 0, 2, Colors.getInstance()));

			mainScene.attachChild(e);

			PlayerSprite second = findPlayer(secondId);
			PlayerSprite first = findPlayer(firstId);

			if (second != null) {
				second.setBalance(secondBalance);
			}

			if (first != null) {
				first.setBalance(firstBalance);
			}

			if ((second != null) && (first != null)) {
				showTransferEffect(first, second, amount, firstBalance,
						secondBalance);
			}

			break;
		}

		// Shows each found player's change above them; a zero change creates no label.
		case 1619: {
			short firstId = packet.readShort();
			long firstAmount = packet.readLong();
			long firstBalance = packet.readLong();
			short secondId = packet.readShort();
			long secondAmount = packet.readLong();
			long secondBalance = packet.readLong();

			PlayerSprite first = findPlayer(firstId);
			PlayerSprite second = findPlayer(secondId);

			if (first != null) {
				createScoreLabel(first, firstAmount, firstBalance);
			}

			if (second != null) {
				createScoreLabel(second, secondAmount, secondBalance);
			}

			if (second != null) {
				appendChatLine(second, "Chết Cóng");
			}

			break;
		}

		case 1621:
			handleWinMessage(packet, "Thối  Bích");
			break;

		case 1622:
			handleWinMessage(packet, "Thối Heo");
			break;

		case 1623:
			handleWinMessage(packet, "Thối 3 Thông");
			break;

		case 1624:
			handleWinMessage(packet, "Thối Tứ Qúy");
			break;
		case 1625:
			handleWinMessage(packet, "Thối 4 Thông");
			break;

		// Reads playerId, senderId and a card list, then fans the cards at the sender one third of
		// a card width apart. Nothing is shown for an unknown sender or when the sender is the
		// local player.
		case 1626: {
			short playerId = packet.readShort();
			short senderId = packet.readShort();
			short count = packet.readShort();

			byte[] ids = new byte[count];
			for (short i = 0; i < count; i++) {
				ids[i] = packet.readByte();
			}
			PlayerSprite sender = findPlayer(senderId);
			findPlayer(playerId);
			if (sender != null) {
				if (senderId != localPlayerInfo.id) {
					dealSound.play();
					float cardWidth = cards[0].getWidth();
					// Faces show when the local player is playerId or the sender, or when fewer
					// than 13 cards are sent.
					boolean hasCardsVisible = localPlayerInfo.id == senderId
							|| playerId == localPlayerInfo.id
							|| ids.length < 13;

					// A 13-card list sets every bubble still showing 13 to 0.
					if (ids.length == 13) {
						for (int i = 0; i < seatLabels.length; i++) {
							if (seatLabels[i].getCardCount() == 13) {
								seatLabels[i].setCardCount(0);
							}
						}
					}
					// Pushes the fan toward the centre: a sender right of the middle shifts left
					// by (2/3 width) * (n - 1) / 5, a sender on the left shifts right, and one
					// exactly at the middle gets no shift. Example: width 90 and 13 cards give 60
					// * 12 / 5 = 144.
					float centerOffset = 0;

					if (sender.getX() > screenWidth / 2) {
						centerOffset = -(cardWidth - cardWidth / 3)
								* (ids.length - 1) / 5;
					}
					if (sender.getX() < screenWidth / 2) {
						centerOffset = (cardWidth - cardWidth / 3)
								* (ids.length - 1) / 5;
					}
					for (int i = 0; i < ids.length; i++) {
						Card c = cards[ids[i]];
						c.setZIndex(i);
						c.setScale(0.9f);
						c.setScaleCenter(0.5f, 0.5f);
						c.setFaceUp(hasCardsVisible);
						// Step width / 3 minus half the span centres the fan; width 90 and 13
						// cards start 180 left of sender x plus the shift, 30 apart.
						c.setPosition(sender.getX() + centerOffset
								+ (i * (cardWidth / 3)) - (cardWidth / 3)
								* (ids.length - 1) / 2, sender.getY()
								- sender.getHeight() / 2);
						c.index = i;
						c.played = true;
						tableScene.sortChildren();
					}
				}
			}
			break;
		}

		}
	}

	/**
	 * On success the packet continues with a uid and a seat byte; on failure nothing more is read.
	 */
	public void handleSitMessage(Packet pk) {

		boolean canSit = pk.readBoolean();
		if (canSit) {
			seatPlayer(pk.readShort(), pk.readByte());
		} else {
			showToast("Bạn không thể ngồi vào đây!");
		}
	}

	/**
	 * Clears chat history and posts ResetRunnable to the UI thread with runOnUiThread.
	 */
	@Override
	public void onRoundReset() {

		GameHelper.chatLog.clear();

		runOnUiThread(new ResetRunnable(this));

	}

	/**
	 * Reads the music and sound preferences and applies them as master volume 1 or 0; onResumeGame
	 * calls this so changed preferences take effect.
	 */
	@Override
	public void onLayoutUi() {

		musicEnabled = Prefs.getBoolean(this, "isMusic");
		soundEnabled = Prefs.getBoolean(this, "isSound");

		loadVibrateSetting();

		engine.getMusicManager()
				.setMasterVolume(musicEnabled ? 1f : 0f);

		engine.getSoundManager()
				.setMasterVolume(soundEnabled ? 1f : 0f);

	}

	/**
	 * Must run before onSceneCreated: it sets cardSpacing and stepDelay, creates the arrays and
	 * lists that scene setup fills, and loads the atlases whose frames the buttons, bubbles and
	 * cards use.
	 */
	@Override
	public void loadTextures() {
		gameCounter = 0;
		cardSpacing = 10;
		stepDelay = 1000;
		seatLabels = new SeatBubble[4];
		cardImages = new ImageFrame[20];
		cardAtlas = new TextureAtlas("anh_chung/card/");
		cardAtlas.load(engine, this, "labai.xml");
		cardImages[0] = cardAtlas.getRegion(0, 1, 1);
		cardImages[1] = cardAtlas.getRegion(1, 1, 1);
		cardImages[2] = cardAtlas.getRegion(2, 1, 1);
		cardImages[3] = cardAtlas.getRegion(3, 1, 1);
		cardImages[4] = cardAtlas.getRegion(4, 1, 1);
		cardImages[5] = cardAtlas.getRegion(5, 1, 1);
		cardImages[6] = cardAtlas.getRegion(6, 1, 1);
		cardImages[7] = cardAtlas.getRegion(7, 1, 1);
		cardImages[8] = cardAtlas.getRegion(8, 1, 1);
		cardImages[9] = cardAtlas.getRegion(9, 1, 1);
		cardImages[10] = cardAtlas.getRegion(10, 1, 1);
		cardImages[11] = cardAtlas.getRegion(11, 1, 1);
		cardImages[12] = cardAtlas.getRegion(12, 1, 1);
		cardImages[13] = cardAtlas.getRegion(13, 1, 1);
		cardImages[14] = cardAtlas.getRegion(14, 1, 1);
		cardImages[15] = cardAtlas.getRegion(15, 1, 1);
		cardImages[17] = cardAtlas.getRegion(17, 1, 4);
		cardImages[18] = cardAtlas.getRegion(18, 1, 4);
		cardImages[19] = cardAtlas.getRegion(19, 1, 1);
		cardImages[16] = cardAtlas.getRegion(16, 1, 1);

		tableImages = new ImageFrame[20];
		tableAtlas = new TextureAtlas("son/tienlenmiennam/");
		tableAtlas.load(engine, this, "tienlenmiennam.xml");
		tableImages[4] = tableAtlas.getRegion(4, 1, 1);
		tableImages[6] = tableAtlas.getRegion(6, 1, 1);
		tableImages[14] = tableAtlas.getRegion(14, 1, 1);
		tableImages[3] = tableAtlas.getRegion(3, 1, 1);
		tableImages[10] = tableAtlas.getRegion(10, 1, 1);
		tableImages[11] = tableAtlas.getRegion(11, 1, 1);
		tableImages[0] = tableAtlas.getRegion(0, 1, 1);
		tableImages[2] = tableAtlas.getRegion(2, 1, 1);
		tableImages[1] = tableAtlas.getRegion(1, 1, 1);
		tableImages[5] = tableAtlas.getRegion(5, 1, 1);
		tableImages[12] = tableAtlas.getRegion(12, 1, 1);

		startBanner = SpriteUtils.loadTexture(this,
				"son/tienlenmiennam/batdausansang.png", 384, 73, 1, 2);

		// Load errors are only printed; a failure leaves that sound and any later one in this
		// block null.
		try {
			dealSound = SoundLoader.load(engine.getSoundManager(), this,
					"soundchung/chiabai.mp3");
			clickSound = SoundLoader.load(engine.getSoundManager(), this,
					"soundchung/clickk.mp3");
			clickSoundAlt = SoundLoader.load(engine.getSoundManager(), this,
					"soundchung/click.mp3");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 52 slots for the card sprites and 13 selection flags, one per dealt card.
		cards = new Card[52];
		handCards = new ArrayList<>();
		selectedCards = new ArrayList<>();
		discardPile = new ArrayList<>();
		selectionFlags = new int[13];
	}

	@Override
	public void setupGameUi() {
		// Builds chatFont from the bundled TTF and loads it; onSceneCreated needs it for the chat
		// slots.
		chatFont = FontFactory.createFromAsset(getFontManager(),
				getTextureManager(), 256, 256, FontStyle.ANTIALIASED,
				getAssets(), "son/tienlenmiennam/f1.TTF", 60, true,
				Alignment.FONT.getPackedColor());
		chatFont.load();
	}

	/**
	 * Resets everything from the previous hand, reads 13 card ids into lastDealt, then registers a
	 * repeating DealTimerCallback on tableScene and schedules a DealTimerTask after 2000 ms.
	 * elapsedDelay goes back to 0 so score staggering restarts each hand.
	 */
	private void handleDeal(Packet packet) {

		elapsedDelay = 0;

		resetAllCards();

		Arrays.fill(selectionFlags, 0);

		clearCardList(discardPile);
		clearCardList(handCards);
		clearCardList(selectedCards);
		resetEmotesAndChat();

		lastDealt = new byte[13];

		for (int i = 0; i < 13; i++) {
			lastDealt[i] = packet.readByte();
		}

		readyButton.setVisible(false);
		dealTimerAction = null;
		dealTimerAction = new DelayedAction(0.1f, true, new DealTimerCallback(
				this));

		tableScene.registerUpdateHandler(dealTimerAction);

		scheduler.schedule(new DealTimerTask(this), 2000);

	}

	private void handleNewTurn(Packet packet) {

		// A new turn restarts the turn's clock. The byte after the player id is read and not
		// used.
		turnSecondsLeft = turnTimeout;
		short playerId;
		playerId = packet.readShort();
		Log.e("SessionTurn: ", String.valueOf(playerId));
		PlayerSprite ps = findPlayer(playerId);

		// Moves the turn indicator from the previous player to the new one; an unknown id leaves
		// no indicator lit.
		if (currentPlayer != null) {
			currentPlayer.turnIndicator.setVisible(false);
		}
		currentPlayer = ps;
		if (currentPlayer != null) {
			currentPlayer.turnIndicator.setVisible(true);
			currentPlayer.startCountdown(1);
		}
		packet.readByte();
		// Only the local player's turn shows pass and sort; any other turn hides them.
		if (playerId == localPlayerInfo.id) {

			showTurnButtons();

		} else {

			passButton.setVisible(false);
			sortButton.setVisible(false);

		}
	}

}
