/*
 * Backs a grid with an array of drawable resource ids; each cell is an ImageView that shows one of
 * them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The chat dialog's grid of emoticon images.
 */
public class IconAdapter extends BaseAdapter {
	private final Context context;
	private final int[] icons;

	public IconAdapter(Context context, int[] icons) {
		this.context = context;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		return icons.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the resource id itself, boxed as an Integer.
		return icons[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled ImageView is reused, so a scroll makes no new view for it; a recycled view of
		// any other kind is dropped and a new ImageView is made.
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		image.setImageResource(icons[position]);
		return image;
	}
}
