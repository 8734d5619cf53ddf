/*
 * Carries out leaving the table on the UI thread. It sends command 928 with an empty body, opens
 * the room list, plays a randomly chosen enter animation, and finishes this screen.
 */
package richard.gamestudio.team.nvsi.dautruongbigxu;

import android.content.Intent;

import richard.gamestudio.bigxuonline.ChooseRoomActivity;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.Utils;

class LeaveTableRunnable implements Runnable {
    final DauTruongBigXuActivity activity;

    LeaveTableRunnable(DauTruongBigXuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.session.send(new Packet((short)928));
        Intent intent = new Intent(BaseStudioActivity.instance, ChooseRoomActivity.class);
        // CLEAR_TOP brings an existing room-list activity forward and removes the activities above
        // it; NEW_TASK is needed because the intent uses BaseStudioActivity.instance as its
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
        int[] animations = new int[]{R.anim.fade_in, R.anim.push_left_in, R.anim.push_right_in, R.anim.slide_down, R.anim.zoom_in,
                R.anim.push_bot_in, R.anim.push_top_in};
        // Utils.randomInt(0, animations.length) picks one of the seven enter animations, and the
        // exit animation is always move.
        this.activity.overridePendingTransition(animations[Utils.randomInt(0, animations.length)], R.anim.move);
        this.activity.finish();
        System.gc();
        Runtime.getRuntime().gc();
    }
}
