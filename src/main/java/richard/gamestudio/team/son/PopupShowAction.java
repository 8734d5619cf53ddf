/*
 * Casts the item to ey and forwards fs's b and c hooks to onShown and onHidden. Each runs the
 * superclass hook first, then calls a on the TextPopup: true from b, false from c.
 * TextPopup.showText creates one on every call, with from 0.98 and to 1.
 */
package richard.gamestudio.team.son;

import unnamed.ey;
import unnamed.fs;

class PopupShowAction extends fs {
   final TextPopup popup;

   PopupShowAction(TextPopup popup, float duration, float from, float to) {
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
