package menu;

/**
 * Marker subtype of MenuItemKind for a side menu row that shows a level badge next to its title.
 */
public interface MenuItemBadge extends MenuItemKind {

}
