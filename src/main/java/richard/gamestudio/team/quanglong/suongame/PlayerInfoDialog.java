/*
 * Shows one player's record: a text block of name, id, gold and level, and a list of per-game
 * results through RecordAdapter; the close button dismisses it.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import richard.gamestudio.bigxuonline.R;

import unnamed.PlayerInfo;

/**
 * A player's info: name, id, gold, level, and the results per game.
 */
public class PlayerInfoDialog extends TransparentDialog implements View.OnClickListener {
	public PlayerInfoDialog(Context context, PlayerInfo player) {
		super(context);
		setContentView(R.layout.custom_dialog_player_info);
		((TextView) findViewById(R.id.player_info_text)).setText(player.name + "\nID: " + player.id
				+ "\nGold: " + player.money + "\nLevel: " + player.level);
		((ListView) findViewById(R.id.player_info_records)).setAdapter(new RecordAdapter(context, player.records));
		findViewById(R.id.btn_close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
