/*
 * Shows card charging options as rows, each bound through a CardItemHolder kept in the row's tag.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import unnamed.CardItem;
import unnamed.TextRowAdapter;

/**
 * The charging dialog's list of card options.
 */
class CardAdapter extends TextRowAdapter {
	final ChargingDialog dialog;

	CardAdapter(ChargingDialog dialog, Context context, ArrayList items) {
		super(context, items);
		this.dialog = dialog;
	}

	@Override
	protected String text(Object item) {
		return ((CardItem) item).getTitle();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = row(convertView, parent);
		// A recycled row already carries its holder, so one is made only for a fresh row; binding
		// then runs for every position.
		if (row.getTag() == null) {
			row.setTag(new CardItemHolder(this, row));
		}
		((CardItemHolder) row.getTag()).bind((CardItem) items.get(position));
		return row;
	}
}
