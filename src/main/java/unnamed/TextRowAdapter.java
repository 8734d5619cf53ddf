/*
 * Base class for the one-line list adapters: a subclass supplies text(item), and getView writes
 * that text into the title view of a recycled or newly inflated row. The adapter keeps the list it
 * was given rather than a copy, so setItems and subclass edits also change the caller's list.
 */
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
	protected final Context context;
	protected List items;

	protected TextRowAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/** Replaces the items. */
	public void setItems(List newItems) {
		// Clears and refills the same list object rather than swapping references, so the list
		// stays shared with whoever passed it in.
		items.clear();
		items.addAll(newItems);
		notifyDataSetChanged();
	}

	/** The row text of an item. */
	protected abstract String text(Object item);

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
		// The position doubles as the id, so an item's id changes when rows before it are added or
		// removed.
		return position;
	}

	/** The row view to fill: the one to reuse, or a new one. */
	protected View row(View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; the layout is inflated only when none is offered,
		// with attachToRoot false so that the list itself attaches the row.
		return convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.custom_item_getway, parent, false);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = row(convertView, parent);
		((TextView) row.findViewById(R.id.title)).setText(text(items.get(position)));
		return row;
	}
}
