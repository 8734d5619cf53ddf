/*
 * An Activity whose only work on creation is showing the fragment_sms layout; it has no other
 * logic.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.app.Activity;
import android.os.Bundle;

import richard.gamestudio.bigxuonline.R;

public class SMSFragment extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_sms);
	}

}
