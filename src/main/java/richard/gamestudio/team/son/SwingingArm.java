/*
 * Moves one of two values by swingStep on each u tick and reverses direction once the value leaves
 * a band 4.5 wide. angleMode 0, 90, 180 or 270 picks the getter and setter pair and the side of
 * zero; any other mode moves nothing.
 */
package richard.gamestudio.team.son;

import unnamed.gn;
import unnamed.lp;
import unnamed.ly;

class SwingingArm extends gn {
   final SpinnerPanel owner;
   private int angleMode;
   private float swingStep;

   public SwingingArm(SpinnerPanel owner, final int angleMode, final lp pTextureRegion, final ly pSpriteVertexBufferObject) {
      super(0.5f, 0.0f, pTextureRegion, pSpriteVertexBufferObject);
      this.owner = owner;
      this.angleMode = angleMode;
      // The step is applied once per tick and is not scaled by the elapsed time passed to u.
      swingStep = 0.8f;
      e(0.5f, 1.0f);
      h(angleMode);
   }

   @Override
   protected void u(float timeSinceLastElapsedSeconds) {
      super.u(timeSinceLastElapsedSeconds);
      switch (this.angleMode) {
         case 0: {
            // Starting from 0 with step 0.8: 0.8 > 0 flips the step, so the value swings back and
            // falls to -4.8. There -4.8 < -4.5 flips it again, so each bound is overshot by up to
            // one step.
            if (i() > 0.0f || this.i() < -4.5f) {
               this.swingStep = -this.swingStep;
            }
            this.b(this.i() + this.swingStep);
            break;
         }
         case 90: {
            // Same as case 0, but through h() and a() instead of i() and b().
            if (this.h() > 0.0f || this.h() < -4.5f) {
               this.swingStep = -this.swingStep;
            }
            this.a(this.h() + this.swingStep);
            break;
         }
         case 180: {
            // The mirrored band, from 0 to 4.5 on the positive side.
            if (this.i() < 0.0f || this.i() > 4.5f) {
               this.swingStep = -this.swingStep;
            }
            this.b(this.i() + this.swingStep);
            break;
         }
         case 270: {
            if (this.h() < 0.0f || this.h() > 4.5f) {
               this.swingStep = -this.swingStep;
            }
            this.a(this.h() + this.swingStep);
         }
      }
   }
}
