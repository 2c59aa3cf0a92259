/*
 * Callbacks for SideMenuViewModel, chosen by type. Type 0 emits a received list as SET_MENU_ITEMS.
 * Type 1 stores a MenuUpdate's items in the menu cache. Any other type empties the cache's queue
 * and entries and marks it dirty. Every type except 0 then pushes a Signal onto the model's
 * events. apply_2 ignores type: it maps an enabled flag to the session stream, and a false flag to
 * a value built from an empty Optional.
 */
package app.order3;

import app.api.MenuUpdate;
import app.command.SideMenuCommand;
import app.menucache.MenuCache;
import app.signals.Signal;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

public final class MenuController implements p60.f_2, p60.h_2 {
   public final int type;
   public final SideMenuViewModel owner;

   public MenuController(SideMenuViewModel owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public void accept(Object o) {
      switch (this.type) {
         case 0: {
            List list = (List) o;
            SideMenuCommand command = SideMenuCommand.SET_MENU_ITEMS;
            this.owner.emit(command, list);
            return;
         }
         case 1: {
            MenuUpdate update = (MenuUpdate) o;
            SideMenuViewModel model = this.owner;
            model.stateHolder.update(update.items);
            model.events.onNext(Signal.INSTANCE);
            return;
         }
         default: {
            Signal signal = (Signal) o;
            SideMenuViewModel model = this.owner;
            MenuCache cache = model.stateHolder;
            ((LinkedList) cache.queue).clear();
            ((HashMap) cache.entries).clear();
            cache.dirty = true;
            model.events.onNext(Signal.INSTANCE);
            return;
         }
      }
   }

   @Override
   public Object apply_2(Object o) {
      Boolean enabled = (Boolean) o;
      SideMenuViewModel model = this.owner;
      if (enabled) {
         return model.sessionRepository.observeSession().r(new MultiFunctionAdapter(21));
      }
      return m60.m.q(Optional.empty());
   }
}
