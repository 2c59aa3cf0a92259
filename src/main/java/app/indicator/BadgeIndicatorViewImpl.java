package app.indicator;

import app.enums.SideMenuItemViewHolder;

/**
 * The badge dot of a row's icon; kind 1 is the icon of a side-menu row.
 */
public final class BadgeIndicatorViewImpl {

    public final Object owner;
    public final int kind;

    public BadgeIndicatorViewImpl(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void setVisible(boolean visible) {
        ((SideMenuItemViewHolder) owner).getIcon().setIndicatorEnabled(visible);
    }
}
