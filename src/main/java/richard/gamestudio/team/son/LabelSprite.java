package richard.gamestudio.team.son;

import unnamed.gn;
import unnamed.gx;
import unnamed.ix;
import unnamed.lp;
import unnamed.ly;

/**
 * Sprite with a text label built from the same position, font and vbo; capacity is handed to the
 * label.
 */
public class LabelSprite extends gn {
   public gx label;

   public LabelSprite(float mX, float mY, final int capacity, final ix fontHandle, final lp iTextureRegion, final ly pSpriteVertexBufferObject) {
      super(mX, mY, iTextureRegion, pSpriteVertexBufferObject);
      k(1.5f);
      this.label = new gx(mX, mY, fontHandle, "", capacity, pSpriteVertexBufferObject);
      d(this.label);
   }

   public void setLabelText(final String str) {
      this.label.a(str);
      // Re-placed after every text change at half of this sprite's j() and k().
      this.label.b(j() / 2.0f, k() / 2.0f);
   }
}
