/*
 * Profile row of the side menu with a fixed IC_USER icon, no highlight and the PROFILE view type.
 * It adds profileName to the base content check.
 */
package menu;

import java.util.Objects;

import app.order3.SideMenuItem;

import app.list.ListItemState;

public final class ProfileItem extends MenuItem2 {

    public final String profileName;

    public ProfileItem(SideMenuItem kind,
                       String title,
                       String profileName) {
        super(kind, "IC_USER", title, false);
        this.profileName = profileName;
    }

    @Override public final Object getViewType() {
        return MenuItemStyle.PROFILE;
    }

    @Override public final boolean hasSameContent(ListItemState newState) {
        if (!super.hasSameContent(newState)) {
            return false;
        }
        // Throws ClassCastException if newState is a different MenuItem2 subclass.
        var newListItem = (ProfileItem) newState;
        return Objects.equals(profileName, newListItem.profileName);
    }

}
