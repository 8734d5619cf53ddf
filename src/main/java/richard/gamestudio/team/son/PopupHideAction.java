/*
 * Casts the item to ey and forwards fs's b and c hooks to onShown and onHidden. Each runs the
 * superclass hook and then calls the owning TextPopup's a, with true for b and false for c.
 * TextPopup.showTextFrom builds it with 0.98 and 1 as from and to.
 */
package richard.gamestudio.team.son;

import unnamed.ey;
import unnamed.fs;

class PopupHideAction extends fs {
   final TextPopup popup;

   PopupHideAction(TextPopup popup, float duration, float from, float to) {
      super(duration, from, to);
      this.popup = popup;
   }

   protected void onShown(ey entity) {
      super.b(entity);
      this.popup.a(true);
   }

   protected void onHidden(ey entity) {
      super.c(entity);
      this.popup.a(false);
   }

   @Override
   protected void b(Object item) {
      this.onShown((ey)item);
   }

   @Override
   protected void c(Object item) {
      this.onHidden((ey)item);
   }
}
