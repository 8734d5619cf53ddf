package richard.gamestudio.team.quanglong.suongame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import richard.gamestudio.bigxuonline.R;

import unnamed.SmsItem;

/**
 * The charging dialog's list of sms options.
 */
class SmsAdapter extends BaseAdapter {
	final ChargingDialog dialog;
	private final Context context;
	private final ArrayList items;

	SmsAdapter(ChargingDialog dialog, Context context, ArrayList items) {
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
		SmsItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.custom_item_getway, parent, false);
			holder = new SmsItemHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (SmsItemHolder) convertView.getTag();
		}
		holder.bind((SmsItem) items.get(position));
		return convertView;
	}
}
