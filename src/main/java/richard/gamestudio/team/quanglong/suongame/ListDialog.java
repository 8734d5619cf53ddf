/*
 * Shows server lines in a ListView with a close button; the layout's second list view stays
 * hidden, for TwoListDialog to fill.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import richard.gamestudio.bigxuonline.R;

/**
 * A list of lines the server sent.
 */
public class ListDialog extends TransparentDialog implements View.OnClickListener {
	public ListDialog(Context context, ArrayList items) {
		super(context);
		setContentView(R.layout.custom_dialog_list);
		fill(R.id.list_first, items);
		findViewById(R.id.list_second).setVisibility(View.GONE);
		findViewById(R.id.btn_close).setOnClickListener(this);
	}

	/**
	 * Final and package-visible so a subclass can fill the second list after this constructor has
	 * run.
	 */
	final void fill(int listId, ArrayList items) {
		((ListView) findViewById(listId)).setAdapter(
				new ArrayAdapter(getContext(), R.layout.custom_item_getway, R.id.title, items));
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
