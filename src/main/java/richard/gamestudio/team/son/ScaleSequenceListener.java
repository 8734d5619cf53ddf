package richard.gamestudio.team.son;

import unnamed.ey;
import unnamed.ff;
import unnamed.ft;

/**
 * Forwards the c callback, after the base handling, to the sprite's onAnimationComplete.
 */
class ScaleSequenceListener extends ft {
   final ScaleAnimatedSprite spineAnimatedChar;

   ScaleSequenceListener(ScaleAnimatedSprite animatedSprite, ff... shapeModifiers) {
      super(shapeModifiers);
      this.spineAnimatedChar = animatedSprite;
   }

   protected void onSequenceFinished(ey event) {
      super.c(event);
      this.spineAnimatedChar.onAnimationComplete();
   }

   @Override
   protected void c(Object event) {
      this.onSequenceFinished((ey)event);
   }
}
