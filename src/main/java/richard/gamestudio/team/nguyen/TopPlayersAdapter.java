/*
 * Formats leaderboard entries as text rows ranked by list position.
 */
package richard.gamestudio.team.nguyen;

import android.content.Context;

import java.util.ArrayList;

import unnamed.TextRowAdapter;

/**
 * The leaderboard's rows: rank, name, points and wins, draws and losses.
 */
class TopPlayersAdapter extends TextRowAdapter {
	TopPlayersAdapter(Context context, ArrayList items) {
		super(context, items);
	}

	@Override
	protected String text(Object row) {
		TopPlayerItem item = (TopPlayerItem) row;
		// The rank is the row's position plus one, found by indexOf on each draw, so the first
		// entry shows 1.
		return (items.indexOf(row) + 1) + ". " + item.fullName + "   " + item.points + "   " + item.win + "/"
				+ item.draw + "/" + item.lose;
	}
}
