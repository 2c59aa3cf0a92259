/*
 * Base for side-menu list rows: it holds kind, icon name, display text and a highlight flag.
 * isSameItem decides identity, while hasSameContent compares icon, text and highlight; each
 * subclass extends the content check with its own fields.
 */
package menu;

import java.util.Objects;

import app.list.ListItemState;

public abstract class MenuItem2 implements ListItemState {

    public final Enum kind;
    public final String iconName;
    public final String value;
    public final boolean highlighted;

    public MenuItem2(Enum kind,
                     String iconName,
                     String value,
                     boolean highlighted) {
        this.kind = kind;
        this.iconName = iconName;
        this.value = value;
        this.highlighted = highlighted;
    }

    @Override public boolean hasSameContent(ListItemState newState) {
        var newListItem = (MenuItem2) newState;
        return Objects.equals(iconName, newListItem.iconName) &&
                Objects.equals(value, newListItem.value) &&
                (highlighted == newListItem.highlighted) ;
    }

    /**
     * Two items are the same only when they have the exact same class and the same kind constant,
     * so a ProfileItem and a StyledItem sharing a kind stay distinct.
     */
    @Override public final boolean isSameItem(ListItemState newListItem) {
        return newListItem.getClass() == getClass() &&
                kind == ((MenuItem2) newListItem).kind;
    }

}
