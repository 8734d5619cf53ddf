/*
 * Lists invitable players as text rows and highlights the positions passed to setSelected, keeping
 * those marks until the list is replaced.
 */
package richard.gamestudio.team.nguyen;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import unnamed.PlayerInfo;
import unnamed.TextRowAdapter;

/**
 * The players that can be invited; the rows already invited are marked.
 */
class PlayerListAdapter extends TextRowAdapter {
	final String inviterName;
	/**
	 * Row positions, not players, so they only hold for the current list; a position added twice
	 * stays marked.
	 */
	private final ArrayList<Integer> selected = new ArrayList<Integer>();

	PlayerListAdapter(Context context, String inviterName, ArrayList<PlayerInfo> items) {
		super(context, items);
		this.inviterName = inviterName;
	}

	void setItems(ArrayList<PlayerInfo> players) {
		// Old positions would mark the wrong players in the new list, so they are dropped first.
		selected.clear();
		super.setItems(players);
	}

	void setSelected(int position) {
		selected.add(position);
		notifyDataSetChanged();
	}

	@Override
	protected String text(Object item) {
		PlayerInfo player = (PlayerInfo) item;
		return player.name + "   " + player.money + " gold   Lv " + player.level;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		row.setBackgroundColor(selected.contains(position) ? Color.rgb(46, 125, 50) : Color.TRANSPARENT);
		return row;
	}
}
