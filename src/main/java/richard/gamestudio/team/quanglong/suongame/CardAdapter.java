package richard.gamestudio.team.quanglong.suongame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import richard.gamestudio.bigxuonline.R;

import unnamed.CardItem;

/**
 * The charging dialog's list of card options.
 */
class CardAdapter extends BaseAdapter {
	final ChargingDialog dialog;
	private final Context context;
	private final ArrayList items;

	CardAdapter(ChargingDialog dialog, Context context, ArrayList items) {
		this.dialog = dialog;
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
		CardItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.custom_item_getway, parent, false);
			holder = new CardItemHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CardItemHolder) convertView.getTag();
		}
		holder.bind((CardItem) items.get(position));
		return convertView;
	}
}
