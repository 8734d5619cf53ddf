/*
 * A popup window whose whole content is one TextView built here, showing a player's name and gold
 * over the activity's window.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import richard.gamestudio.engine.BaseStudioActivity;

import unnamed.PlayerInfo;

/**
 * A line at the top of the screen with a player's name and gold; a tap closes it.
 */
public class PlayerInfoPopup extends PopupWindow implements View.OnClickListener {
	private final BaseStudioActivity activity;

	public PlayerInfoPopup(BaseStudioActivity activity, PlayerInfo player) {
		super(new TextView(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.activity = activity;
		// The TextView is created inside the super call, so it is fetched back through
		// getContentView to style it.
		TextView text = (TextView) getContentView();
		text.setText(player.name + " - " + player.money + " gold");
		text.setTextColor(Color.WHITE);
		text.setBackgroundColor(Color.rgb(40, 40, 120));
		text.setPadding(20, 10, 20, 10);
		text.setOnClickListener(this);
	}

	public void show() {
		// Anchored to the activity's decor view, placed at the top centre with no offset.
		showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
