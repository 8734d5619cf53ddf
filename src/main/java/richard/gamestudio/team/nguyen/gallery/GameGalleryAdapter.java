/*
 * Supplies square game cover images to a Gallery, sized to the gallery's height.
 */
package richard.gamestudio.team.nguyen.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import unnamed.IconAdapter;

/**
 * The game covers of the lobby's cover flow, one image each, as tall as the flow.
 */
public class GameGalleryAdapter extends IconAdapter {
	public GameGalleryAdapter(Context context, int[] drawables) {
		super(context, drawables);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View image = super.getView(position, convertView, parent);
		// Before layout the parent's height is 0, so a 200 by 200 size is used until the gallery
		// has been measured.
		int size = parent.getHeight() > 0 ? parent.getHeight() : 200;
		image.setLayoutParams(new Gallery.LayoutParams(size, size));
		return image;
	}
}
