package richard.gamestudio.team.nguyen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import richard.gamestudio.bigxuonline.R;

/**
 * The leaderboard's rows: rank, name, points and wins, draws and losses.
 */
class TopPlayersAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList items;

	TopPlayersAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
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
		TopPlayerItem item = (TopPlayerItem) items.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText((position + 1) + ". " + item.fullName + "   "
				+ item.points + "   " + item.win + "/" + item.draw + "/" + item.lose);
		return convertView;
	}
}
