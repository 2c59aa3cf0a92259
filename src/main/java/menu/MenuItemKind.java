package menu;

import app.list.ListContract;

/**
 * Marker list contract shared by the menu item interfaces below.
 */
public interface MenuItemKind extends ListContract {

}
