/*
 * Side-menu row with the BADGE view type, a fixed IC_LEVEL icon and no highlight. It adds
 * levelText to the base content check.
 */
package menu;

import java.util.Objects;

import app.order3.SideMenuItem;

import app.list.ListItemState;

public final class LevelBadgeItem extends MenuItem2 {

    public final String levelText;

    public LevelBadgeItem(SideMenuItem kind,
                          String title,
                          String levelText) {
        super(kind, "IC_LEVEL", title, false);
        this.levelText = levelText;
    }

    @Override public final Object getViewType() {
        return MenuItemStyle.BADGE;
    }

    @Override public final boolean hasSameContent(ListItemState newState) {
        if (!super.hasSameContent(newState)) {
            return false;
        }
        // The cast throws ClassCastException if newState is another MenuItem2 subclass, so callers
        // should compare it only with an item that isSameItem matched.
        var newListItem = (LevelBadgeItem) newState;
        return Objects.equals(levelText, newListItem.levelText);
    }

}
