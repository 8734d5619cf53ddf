/*
 * Shows a RecordList in a list, one row per Record. Counts and items come straight from records,
 * and each row's RecordViewHolder is kept in its tag for reuse.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import richard.gamestudio.bigxuonline.R;

import unnamed.RecordList;

public class RecordAdapter extends BaseAdapter {
    
    Context context;
     
    /**
     * Points only at the holder used by the latest getView call; the holders that matter live in
     * each row's tag.
     */
    RecordViewHolder viewHolder;
    RecordList records;
    public RecordAdapter(Context context, RecordList records){
        this.context = context;
        this.records = records;
    }
 

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot, not the record, if records
		// change order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.custom_thanhtich_item, 
                    parent, false);
            viewHolder = new RecordViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecordViewHolder) convertView.getTag();
        }

        // Bind object data with holder view
        viewHolder.bind(records.get(position));
        
        return convertView;
	}

}
