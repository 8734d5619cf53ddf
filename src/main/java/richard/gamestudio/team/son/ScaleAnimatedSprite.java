/*
 * Runs one three-step sequence built around baseScale and reports its end through
 * onAnimationComplete, which ScaleSequenceListener calls once the sequence's c hook fires.
 */
package richard.gamestudio.team.son;

import unnamed.fr;
import unnamed.fs;
import unnamed.gn;
import unnamed.lp;
import unnamed.ly;

public abstract class ScaleAnimatedSprite extends gn {
   private float baseScale;

   public ScaleAnimatedSprite( float scale, float offsetX, float offsetY, final lp region, final ly vbo) {
      super(offsetX, offsetY, region, vbo);
      this.baseScale = scale;
   }

   public abstract void onAnimationComplete();

   public void startAnimation() {
      // With baseScale 1.0 the steps are an fs from 1.0 to 0.8, an fs from 0.8 back to 1.0, then
      // an fr taking 1.0, 0.8, 1.0, 1.0, n() and o(), each with 1.0 as its first argument.
      a(new ScaleSequenceListener(this, new fs(1.0f, this.baseScale, this.baseScale - 0.2f), new fs(1.0f, this.baseScale - 0.2f, this.baseScale), new fr(1.0f, this.baseScale, this.baseScale - 0.2f, this.baseScale, this.baseScale, n(), o())));
   }
}
