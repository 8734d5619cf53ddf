/*
 * Caches the title view of one gateway spinner row, so binding only sets the gateway name.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.view.View;
import android.widget.TextView;

import richard.gamestudio.bigxuonline.R;

/**
 * View holder cho spinner của dialog nạp tiền
 */
class GatewayItemHolder {

	final GatewayAdapter adapter;
	private TextView titleView;

	public GatewayItemHolder(GatewayAdapter adapter, View view) {
		this.adapter = adapter;
		titleView = (TextView) view.findViewById(R.id.title);
	}

	public void bind(String object) {
		titleView.setText(object);
	}
}
