/*
 * Extends ListDialog by filling and showing its second list, after the parent has filled the
 * first.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import richard.gamestudio.bigxuonline.R;

/**
 * Two lists of lines the server sent, side by side.
 */
public class TwoListDialog extends ListDialog {
	public TwoListDialog(Context context, ArrayList first, ArrayList second) {
		super(context, first);
		fill(R.id.list_second, second);
		findViewById(R.id.list_second).setVisibility(View.VISIBLE);
	}
}
