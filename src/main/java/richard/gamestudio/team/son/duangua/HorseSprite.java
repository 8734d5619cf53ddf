/*
 * Reacts to each horse's finish, and acts only when the horse placed last arrives. It then plays
 * the win sound, starts a new round on every seat and rewrites the history label.
 */
package richard.gamestudio.team.son.duangua;

import richard.gamestudio.team.son.PlayerSprite;

import unnamed.Font;
import unnamed.FontHandle;
import unnamed.ImageFrame;

/**
 * A horse of the track. When the last horse arrives the race is over: the seats show their
 * winnings and new balances, and the board shows the last rounds' winning pairs.
 */
class HorseSprite extends Horse {
	final DuaNgua_Activity activity;
	final int index;

	HorseSprite(DuaNgua_Activity activity, int index, float x, float y, FontHandle font,
			ImageFrame region, Font vbom, int number) {
		super(x, y, font, region, vbom, number);
		this.activity = activity;
		this.index = index;
	}

	@Override
	void onFinished() {
		// Only the place equal to horses.size() − 1 continues, so with 6 horses only place 5 ends
		// the race.
		if (place < activity.horses.size() - 1) {
			return;
		}
		if (activity.winSound != null) {
			activity.winSound.play();
		}
		for (int i = 0; i < activity.players.size(); i++) {
			((PlayerSprite) activity.players.get(i)).onNewRound();
		}
		// history holds (winning cell, odds) pairs, oldest first
		StringBuilder text = new StringBuilder();
		// Steps two entries at a time. Each pair becomes a line such as "1 - 3  x5".
		for (int i = 0; i < activity.history.size(); i += 2) {
			byte[] pair = DuaNgua_Activity.getPairValues((Byte) activity.history.get(i));
			text.append(pair[0]).append(" - ").append(pair[1]).append("  x").append(activity.history.get(i + 1))
					.append('\n');
		}
		activity.rankLabel.setText(text);
	}
}
