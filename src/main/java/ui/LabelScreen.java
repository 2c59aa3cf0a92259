package ui;

import java.util.function.Function;

/**
 * TextScreenBase with host and function passed through unchanged; nothing added.
 */
public final class LabelScreen extends view.binding.TextScreenBase {

    public LabelScreen(j3.ScreenHost j3ScreenHost, Function function) {
        super(j3ScreenHost, function);
    }

    /** The icon shown at the start of the label; null shows none. */
    public final ValueProperty iconProperty = createProperty(LabelScreen::showIcon);
    /** iconProperty under the name the order details page gives the avatar's image. */
    public final ValueProperty image = iconProperty;

    /** Shows the icon at the start of the label (null removes it). */
    public final void setIcon(app.graphics.Icon icon) {
        iconProperty.update(icon);
    }

    private static void showIcon(Object bound, Object icon) {
        android.view.View view = bz.PropertyBinder.viewOf(bound);
        if (view instanceof android.widget.TextView) {
            int drawable = icon != null ? ((app.graphics.Icon) icon).drawable : 0;
            ((android.widget.TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0);
        }
    }
}
