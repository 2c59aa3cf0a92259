package offers;

import app.graphics.Icon;
import app.icons.IconProvider;

/**
 * The icons of the preorders page (its header row, its job rows and its pending panel), looked
 * up by name in the app's IconProvider.
 */
public final class OffersTheme {

    public final IconProvider icons;

    public OffersTheme(IconProvider icons) {
        this.icons = icons;
    }

    // guess: the names below are the page's own icon names; IconProvider gives drawable 0 for a name it lacks.
    public Icon headerIcon() {
        return icons.getIcon("IC_PREORDERS_HEADER");
    }

    public Icon itemIcon() {
        return icons.getIcon("IC_PREORDERS_ITEM");
    }

    public Icon pendingIcon() {
        return icons.getIcon("IC_PREORDERS_PENDING");
    }
}
