/*
 * Pairs this object with a gx label created empty at the same x and y, with the given font handle,
 * capacity and vertex buffer, and registered through d. setLabelText replaces the label text and
 * then passes half of this object's j() and k() to the label's b.
 */
package richard.gamestudio.team.son;

import unnamed.gn;
import unnamed.gx;
import unnamed.ix;
import unnamed.lp;
import unnamed.ly;

public class LabelSprite extends gn {
   public gx label;

   public LabelSprite(float x, float y, final int capacity, final ix fontHandle, final lp region, final ly pSpriteVertexBufferObject) {
      super(x, y, region, pSpriteVertexBufferObject);
      k(1.5f);
      this.label = new gx(x, y, fontHandle, "", capacity, pSpriteVertexBufferObject);
      d(this.label);
   }

   public void setLabelText(final String str) {
      this.label.a(str);
      this.label.b(j() / 2.0f, k() / 2.0f);
   }
}
