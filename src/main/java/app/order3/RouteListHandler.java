/*
 * Turns navigation app lists into NavigationSettingsScreen's options view: apply_2 maps each app
 * through NavigationAppMapper, and accept dispatches an OptionsState holding the list under a
 * header chosen by isNavigationEnabled.
 */
package app.order3;

import app.collections.ListUtils;
import app.graphics.Icon;
import app.icons.IconProvider;
import app.mappers.NavigationAppMapper;
import app.options.OptionsState;

import java.util.Collection;
import java.util.List;

public final class RouteListHandler implements p60.h_2, p60.f_2 {
   public final NavigationSettingsScreen owner;

   public RouteListHandler(NavigationSettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public void accept(Object o) {
      List list = (List) o;
      NavigationSettingsScreen screen = this.owner;
      IconProvider icons = screen.navState;
      boolean navigationEnabled = screen.isNavigationEnabled;
      Icon icon = icons.icon(navigationEnabled ? "CROSS" : "ARROW_LEFT");
      String title = screen.routeSource.title();
      String subtitle = navigationEnabled ? screen.routeSource.modalSubtitle() : screen.routeSource.subtitle();
      // The title is the same in both cases; only the icon and the subtitle follow the navigation
      // flag.
      screen.dispatch(new OptionsState(icon, true, null, false, title, subtitle, list));
   }

   @Override
   public Object apply_2(Object o) {
      return ListUtils.map((Collection) o, new NavigationAppMapper(this.owner, 15));
   }
}
