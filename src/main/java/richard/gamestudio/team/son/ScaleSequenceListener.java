/*
 * Holds the steps that ScaleAnimatedSprite.startAnimation passes to ft. When ft's c hook fires, it
 * casts the item to ey, runs the superclass hook and then calls the sprite's onAnimationComplete.
 */
package richard.gamestudio.team.son;

import unnamed.ey;
import unnamed.ff;
import unnamed.ft;

class ScaleSequenceListener extends ft {
   final ScaleAnimatedSprite sprite;

   ScaleSequenceListener(ScaleAnimatedSprite animatedSprite, ff... shapeModifiers) {
      super(shapeModifiers);
      this.sprite = animatedSprite;
   }

   protected void onSequenceFinished(ey entity) {
      super.c(entity);
      this.sprite.onAnimationComplete();
   }

   @Override
   protected void c(Object item) {
      this.onSequenceFinished((ey)item);
   }
}
