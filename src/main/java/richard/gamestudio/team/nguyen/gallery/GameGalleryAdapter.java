package richard.gamestudio.team.nguyen.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The game covers of the lobby's cover flow, one image each.
 */
public class GameGalleryAdapter extends BaseAdapter {
	private final Context context;
	private final int[] drawables;

	public GameGalleryAdapter(Context context, int[] drawables) {
		this.context = context;
		this.drawables = drawables;
	}

	@Override
	public int getCount() {
		return drawables.length;
	}

	@Override
	public Object getItem(int position) {
		return drawables[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		image.setImageResource(drawables[position]);
		int size = parent.getHeight() > 0 ? parent.getHeight() : 200;
		image.setLayoutParams(new Gallery.LayoutParams(size, size));
		return image;
	}
}
