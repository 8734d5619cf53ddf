package richard.gamestudio.team.son;

import unnamed.ey;
import unnamed.fs;

/**
 * Same callbacks as PopupShowAction: the popup's a(...) flag goes true on b and false on c.
 */
class PopupHideAction extends fs {
   final TextPopup popup;

   PopupHideAction(TextPopup text, float arg1, float arg2, float arg3) {
      super(arg1, arg2, arg3);
      popup = text;
   }

   protected void onShown(ey event) {
      super.b(event);
      this.popup.a(true);
   }

   protected void onHidden(ey event) {
      super.c(event);
      this.popup.a(false);
   }

   @Override
   protected void b(Object event) {
      this.onShown((ey)event);
   }

   @Override
   protected void c(Object event) {
      this.onHidden((ey)event);
   }
}
