/*
 * View types returned by getViewType, one per MenuItem2 subclass shown.
 */
package menu;

public enum MenuItemStyle {
    STYLED, PROFILE, BADGE
}
