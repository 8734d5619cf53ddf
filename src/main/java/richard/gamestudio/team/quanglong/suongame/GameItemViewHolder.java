/*
 * Looks up a row's thumbnail ImageView once per inflated view, and bind sets on it the drawable
 * resource of whichever GameItem the adapter passes in.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.view.View;
import android.widget.ImageView;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.team.nguyen.GameItem;

class GameItemViewHolder {
	final GameItemAdapter adapter;
	private ImageView thumb;
	
	public GameItemViewHolder(GameItemAdapter adapter, View view) {
		this.adapter = adapter;
		thumb = (ImageView) view.findViewById(R.id.thumb);
	}
	
	public void bind(GameItem item) {
		thumb.setImageResource(item.iconRes);
	}
}
