package app.ui.events;

import app.ui.menu.MenuAction;

/** One entry of the wallet menu; a disabled entry is shown greyed out and does nothing. */
public final class MenuEntry {
    public final MenuAction action;
    public final boolean disabled;

    public MenuEntry(MenuAction action, boolean disabled) {
        this.action = action;
        this.disabled = disabled;
    }
}
