/*
 * Supplies the login screen's horizontal game strip with one row per GameItem. Recycled row views
 * are reused through a GameItemViewHolder kept in each view's tag.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.team.nguyen.GameItem;

public class GameItemAdapter extends BaseAdapter{
	
	private Context context;
	/**
	 * Raw list, so every element must be a GameItem: getView casts it, and any other type throws
	 * ClassCastException.
	 */
	private ArrayList items;
	private GameItemViewHolder itemHolder;
	
	public GameItemAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		
	}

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
		// A new row is inflated only when there is no recycled view. Its holder is stored as the
		// tag, so later reuse skips the findViewById lookups.
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_game_other, parent, false);
			itemHolder = new GameItemViewHolder(this, convertView);
			convertView.setTag(itemHolder);
		}
		else {
			itemHolder = (GameItemViewHolder) convertView.getTag();
		}
		itemHolder.bind((GameItem) items.get(position));
		return convertView;
	}

}
