/*
 * Builds an fw of size 1 by 1 holding, through d, a gn over bg and a SwingingArm with angleMode 0
 * that keeps a reference back to this panel.
 */
package richard.gamestudio.team.son;

import unnamed.fw;
import unnamed.gn;
import unnamed.lp;
import unnamed.lq;
import unnamed.ly;
import unnamed.mq;

public class SpinnerPanel extends fw {
   private final float swingLimit = 4.5f;

   public SpinnerPanel(float x, float y, lq armRegion, lp bg, ly vbo) {
      super(x, y, 1.0f, 1.0f, vbo);
      a(mq.i);
      d(new gn(0, 0, bg, vbo));
      d(new SwingingArm(this, 0, armRegion, vbo));
   }
}
