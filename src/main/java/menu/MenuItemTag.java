/*
 * Marker interface that adds no members to MenuItemKind.
 */
package menu;

public interface MenuItemTag extends MenuItemKind {

}
