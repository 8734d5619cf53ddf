/*
 * Caches the title view of one SMS-list row, so binding an SmsItem only sets its title text.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.view.View;
import android.widget.TextView;

import richard.gamestudio.bigxuonline.R;

import unnamed.SmsItem;

/**
 * View holder cho listview của dialog nạp tiền
 */
class SmsItemHolder {

	final SmsAdapter adapter;
	private TextView titleView;

	SmsItemHolder(SmsAdapter adapter, View view) {
		this.adapter = adapter;
		titleView = (TextView) view.findViewById(R.id.title);
	}
	final void bind(SmsItem object) {
		titleView.setText(object.getTitle());
	}
}
