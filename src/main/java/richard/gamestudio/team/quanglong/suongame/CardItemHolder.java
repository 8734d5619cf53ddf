/*
 * Caches the title view of one card-list row, so binding a CardItem only sets its title text.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.view.View;
import android.widget.TextView;

import richard.gamestudio.bigxuonline.R;

import unnamed.CardItem;

/**
 * View holder cho listview của dialog nạp thẻ
 */
class CardItemHolder {

	final CardAdapter adapter;
	private TextView titleView;

	CardItemHolder(CardAdapter adapter, View view) {
		this.adapter = adapter;
		titleView = (TextView) view.findViewById(R.id.title);
	}
	final void bind(CardItem object) {
		titleView.setText(object.getTitle());
	}
}
