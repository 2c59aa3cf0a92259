package menuactions;

/** What the side menu's view asks for: open an item (SideMenuItem payload) or note the ladder hint was shown (Boolean). */
public enum SideMenuActionType {
    OPEN_ITEM,
    LADDER_HINT_SHOWN
}
