/*
 * Marker interface for menu views, declaring nothing beyond BoundView.
 */
package menu;

import app.binding.BoundView;

public interface MenuItemKind extends BoundView {

}
