package richard.gamestudio.team.nguyen;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import richard.gamestudio.bigxuonline.R;

import unnamed.PlayerInfo;

/**
 * The players that can be invited; the rows already invited are marked.
 */
class PlayerListAdapter extends BaseAdapter {
	private final Context context;
	final String inviterName;
	private ArrayList<PlayerInfo> items;
	private final ArrayList<Integer> selected = new ArrayList<Integer>();

	PlayerListAdapter(Context context, String inviterName, ArrayList<PlayerInfo> items) {
		this.context = context;
		this.inviterName = inviterName;
		this.items = items;
	}

	void setItems(ArrayList<PlayerInfo> items) {
		this.items = items;
		selected.clear();
		notifyDataSetChanged();
	}

	void setSelected(int position) {
		selected.add(position);
		notifyDataSetChanged();
	}

	boolean isSelected(int position) {
		return selected.contains(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.custom_item_getway, parent, false);
		}
		PlayerInfo player = items.get(position);
		convertView.setBackgroundColor(isSelected(position) ? Color.rgb(46, 125, 50) : Color.TRANSPARENT);
		((TextView) convertView.findViewById(R.id.title)).setText(player.name + "   " + player.money + " gold   Lv "
				+ player.level);
		return convertView;
	}
}
