/*
 * General side-menu row with the STYLED view type: icon, title, optional subtitle, badge style and
 * highlight. Its content check adds subtitle and badgeState to the base fields.
 */
package menu;

import java.util.Objects;

import app.list.ListItemState;

import app.model.MessageStyle;

public final class StyledItem extends MenuItem2 {

    public final String subtitle;
    public final MessageStyle badgeState;

    /**
     * Short form for plain rows: no subtitle, NORMAL badge state and not highlighted.
     */
    public StyledItem(Enum kind, String iconName,
                      String title) {
        this(kind, iconName, title, null, MessageStyle.NORMAL, false);
    }

    public StyledItem(Enum kind, String iconName,
                      String title, String subtitle,
                      MessageStyle badgeState, boolean highlighted) {
        super(kind, iconName, title, highlighted);
        this.subtitle = subtitle;
        this.badgeState = badgeState;
    }

    @Override public final Object getViewType() {
        return MenuItemStyle.STYLED;
    }

    @Override public final boolean hasSameContent(ListItemState newState) {
        if (!super.hasSameContent(newState)) {
            return false;
        }
        var newListItem = (StyledItem) newState;
        // badgeState is an enum, so == is enough, and two null states also count as equal.
        return Objects.equals(subtitle, newListItem.subtitle)
                && badgeState == newListItem.badgeState;
    }

}
