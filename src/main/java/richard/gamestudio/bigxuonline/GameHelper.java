/*
 * Static tables and lists shared by screens and packet listeners, with no locking. The short game
 * codes select rooms and name games. init builds the emoticon tables and must run before any of
 * them is read, since those arrays stay null until then.
 */
package richard.gamestudio.bigxuonline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import richard.gamestudio.engine.GameListener;

/**
 * The app's shared state: game names, chat emoticons, the table chat log and the listeners that
 * hear of money updates and of a task pending for the lobby.
 */
public class GameHelper {
	/**
	 * These codes double as room types: RoomEntryListener stores one, and the 805 handler keeps
	 * only rooms whose game field equals it.
	 */
	public static final short BAN_CA = 9;
	public static final short BAU_CUA = 10;
	public static final short TIEN_LEN = 20;
	public static final short PHOM = 21;
	public static final short DUA_NGUA = 22;
	public static final short XOC_DIA = 24;
	public static final short XEP_HINH = 25;
	public static final short QUAY_BAI = 26;

	/** Runs once when the lobby next opens. */
	public static Runnable pendingTask;
	/** Hears of a money update, e.g. after a charge. */
	public static GameListener listener;
	/** Chat emoticon images, index-aligned with emoticonNames. */
	public static int[] chatIcons;
	/** The chat texts that stand for the emoticons. */
	public static String[] emoticonNames;
	/** Keys of the emoticon images, index-aligned with emoticonNames. */
	public static String[] avatarIds;
	/** Asset path of each emoticon image by key. */
	public static HashMap<String, String> avatarPaths = new HashMap<String, String>();
	/** The chat lines of the current table, "name : text". */
	public static List<String> chatLog = new ArrayList<String>();
	/** The charging options and missions the server sent last. */
	public static ArrayList smsItems = new ArrayList();
	public static ArrayList cardItems = new ArrayList();
	public static ArrayList missions = new ArrayList();

	/**
	 * Calling init again rebuilds the arrays and overwrites the same eight map keys, so
	 * avatarPaths does not grow.
	 */
	public static void init() {
		chatIcons = new int[] { R.drawable.emo_1, R.drawable.emo_2, R.drawable.emo_3, R.drawable.emo_4,
				R.drawable.emo_5, R.drawable.emo_6, R.drawable.emo_7, R.drawable.emo_8 };
		emoticonNames = new String[] { ":)", ":D", ":(", ";)", ":P", ":O", "<3", ":@" };
		avatarIds = new String[emoticonNames.length];
		// Keys and paths come from the index: i = 0 gives key emo_1 and path emoticon/emo_1.png,
		// and so on up to emo_8, in chatIcons order.
		for (int i = 0; i < avatarIds.length; i++) {
			avatarIds[i] = "emo_" + (i + 1);
			avatarPaths.put(avatarIds[i], "emoticon/" + avatarIds[i] + ".png");
		}
	}

	public static String getGameName(short id) {
		switch (id) {
		case BAN_CA:
			return "Bắn cá";
		case BAU_CUA:
			return "Bầu cua";
		case TIEN_LEN:
			return "Tiến lên miền Nam";
		case PHOM:
			return "Phỏm";
		case DUA_NGUA:
			return "Đua ngựa";
		case XOC_DIA:
			return "Xóc đĩa";
		case XEP_HINH:
			return "Xếp hình";
		case QUAY_BAI:
			return "Quay bài";
		// Any code not listed, such as 0, gets an empty name rather than null.
		default:
			return "";
		}
	}
}
