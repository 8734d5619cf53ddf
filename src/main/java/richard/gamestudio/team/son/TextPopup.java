/*
 * Builds a three-level tree: this object holds background, and background holds a gx text. Both
 * show methods set the text, size the background from the text's j and k, and start a new
 * PopupShowAction or PopupHideAction tween. Those actions call a(true) on this popup when their b
 * hook fires and a(false) when their c hook fires.
 */
package richard.gamestudio.team.son;

import unnamed.fs;
import unnamed.gn;
import unnamed.gw;
import unnamed.gx;
import unnamed.gy;
import unnamed.ix;
import unnamed.lq;
import unnamed.ly;
import unnamed.mo;

public class TextPopup extends gn {
   /**
    * Replaced on every show call, so only the latest tween is kept.
    */
   private fs  tween;
   public gx  text;
   public gn background;

   public TextPopup(float x, float y, ly vbo, ix fontHandle, lq backgroundRegion, lq region) {
      super(x, y, region, vbo);
      text = new gx(0, 0, fontHandle, "", 100, new gy(gw.WORDS, 150f, mo.CENTER, 0), vbo);
      background = new gn(0, 0, backgroundRegion, vbo);
      d(background);
      background.d(text);
      a(false);
   }

   public void showText(String text, float time){
      this.text.a(text);
      // Example: if text.j() is 120 and text.k() is 40, the text gets b(67.5, 27.5) and the
      // background gets 135 and 55, so the 15 added is twice the 7.5 offset.
      this.text.b(this.text.j() / 2 + 7.5f, this.text.k() / 2 + 7.5f);
      background.d(this.text.j() + 15f);
      background.e(this.text.k() + 15f);
      background.b(k() + background.k()/2);
      background.a(j());
      // Runs from 0.98 to 1 over the given time. v() runs before a(tween) on every call.
      tween = new PopupShowAction(this, time, 0.98f, 1f);
      v();
      a(tween);
   }

   public void showTextFrom(boolean left, String text, float time){
      this.text.a(text);
      this.text.b(this.text.j() / 2 + 7.5f, this.text.k() / 2 + 7.5f);
      background.d(this.text.j() + 15f);
      background.e(this.text.k() + 15f);
      background.b(k() + background.k()/2);
      // Unlike showText, the background's a value depends on left: half the background's own j()
      // when true, and minus half this object's j() when false. The tween is also a
      // PopupHideAction.
      background.a(left ? background.j() / 2 : -j() / 2);
      tween = new PopupHideAction(this, time, 0.98f, 1f);
      v();
      a(tween);
   }

   @Override
   protected void u(float timeSinceLastElapsedSeconds) {
      super.u(timeSinceLastElapsedSeconds);
   }
}
