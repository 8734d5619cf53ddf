/*
 * Supplies the card-gateway spinner with one row per gateway name. It reuses recycled row views by
 * keeping a GatewayItemHolder in each view's tag.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import richard.gamestudio.bigxuonline.R;

/**
 * Custom adapter cho spinner đối tác hình thức nạp thẻ
 */
class GatewayAdapter extends BaseAdapter implements SpinnerAdapter {
	private Context context;
	private String[] gateways;
	private GatewayItemHolder holder;
	
	final ChargingDialog dialog;

	public GatewayAdapter(ChargingDialog dialog, Context context, String[] gateways) {
		this.dialog = dialog;
		this.context = context;
		this.gateways = gateways;
	}

	@Override
	public int getCount() {
		return gateways.length;
	}

	@Override
	public Object getItem(int pos) {
		// Returns the name string, which ChargingDialog takes as the selected gateway.
		return gateways[pos];
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		// A new row is inflated only when no recycled view is given; otherwise the holder stored
		// in its tag is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.custom_item_getway, parent, false);
			holder = new GatewayItemHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (GatewayItemHolder) convertView.getTag();
		}
		holder.bind(gateways[pos]);
		return convertView;
	}

}
