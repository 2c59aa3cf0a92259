package ui;

import java.util.function.Function;

/**
 * Adds nothing to ListenerScreen; host and converter pass straight through.
 */
public final class SimpleScreen extends view.binding.ListenerScreen {

    public SimpleScreen(j3.ScreenHost host, Function convert) {
        super(host, convert);
    }

    /** The icon shown at the start of the button; null keeps the layout's own. */
    public final ValueProperty iconProperty = createProperty(SimpleScreen::showIcon);

    /** Shows the icon at the start of the button (null keeps the layout's own). */
    public final void setIcon(app.graphics.Icon icon) {
        iconProperty.update(icon);
    }

    private static void showIcon(Object bound, Object icon) {
        if (bound instanceof app.exit.ExitState || icon == null) {
            // A page's exit shows no icon; a button given none keeps its layout's (the chat's send).
            return;
        }
        android.view.View view = bz.PropertyBinder.viewOf(bound);
        if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(((app.graphics.Icon) icon).drawable, 0, 0, 0);
        } else if (view instanceof android.widget.ImageView) {
            ((android.widget.ImageView) view).setImageResource(((app.graphics.Icon) icon).drawable);
        }
    }
}
