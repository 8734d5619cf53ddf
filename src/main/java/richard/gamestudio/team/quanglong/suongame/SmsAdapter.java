/*
 * Shows sms charging options as rows, each bound through an SmsItemHolder kept in the row's tag.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import unnamed.SmsItem;
import unnamed.TextRowAdapter;

/**
 * The charging dialog's list of sms options.
 */
class SmsAdapter extends TextRowAdapter {
	final ChargingDialog dialog;

	SmsAdapter(ChargingDialog dialog, Context context, ArrayList items) {
		super(context, items);
		this.dialog = dialog;
	}

	@Override
	protected String text(Object item) {
		return ((SmsItem) item).getTitle();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = row(convertView, parent);
		// Only a fresh row gets a new holder; a recycled one reuses its tag, and every position is
		// bound again.
		if (row.getTag() == null) {
			row.setTag(new SmsItemHolder(this, row));
		}
		((SmsItemHolder) row.getTag()).bind((SmsItem) items.get(position));
		return row;
	}
}
