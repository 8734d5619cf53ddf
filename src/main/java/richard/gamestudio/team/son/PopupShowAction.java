package richard.gamestudio.team.son;

import unnamed.ey;
import unnamed.fs;

/**
 * Sets the popup's a(...) flag to true on the b callback and false on the c callback. The three
 * floats go to fs unchanged.
 */
class PopupShowAction extends fs {
   final TextPopup popup;

   PopupShowAction(TextPopup text, float arg1, float arg2, float arg3) {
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
