/*
 * Marker interface that adds no members to MenuItemKind.
 */
package menu;

public interface MenuItemSpec extends MenuItemKind {

}
