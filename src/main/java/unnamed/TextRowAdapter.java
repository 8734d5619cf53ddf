package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import richard.gamestudio.bigxuonline.R;

/**
 * A list adapter whose rows are one line of text (layout custom_item_getway) made from each item.
 */
public abstract class TextRowAdapter extends BaseAdapter {
	final Context context;
	final List items;

	TextRowAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/** Replaces the items. */
	public void setItems(List newItems) {
		items.clear();
		items.addAll(newItems);
		notifyDataSetChanged();
	}

	/** The row text of an item. */
	abstract String text(Object item);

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
		((TextView) convertView.findViewById(R.id.title)).setText(text(items.get(position)));
		return convertView;
	}
}
