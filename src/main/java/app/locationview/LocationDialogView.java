package app.locationview;

import app.icons.IconProvider;
import app.localization.Localization;
import java.util.function.Consumer;
import ui.ScreenView;

/**
 * The location check screen's view (LocationDialogScreen.createView): it shows the check's
 * progress and texts in the locale's texts and the app's icons, follows the state's changes on
 * changes, and hands what the driver does on it to its listener.
 */
public final class LocationDialogView implements ScreenView {
    public final Localization texts;
    public final IconProvider icons;
    public final m60.s_2 changes;
    public Consumer<Object> listener;

    public LocationDialogView(Localization texts, IconProvider icons, m60.s_2 changes) {
        this.texts = texts;
        this.icons = icons;
        this.changes = changes;
    }

    public void setListener(Consumer<Object> listener) {
        this.listener = listener;
    }
}
