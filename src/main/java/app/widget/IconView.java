package app.widget;

import java.util.function.Consumer;

/**
 * The icon part of a screen model: the presenter sets the icon and the view attached through
 * renderer draws it.
 */
public final class IconView {
    public Object icon;
    public Consumer<Object> renderer;

    /** Keeps the icon and hands it to the attached view, if any. */
    public void setIcon(Object icon) {
        this.icon = icon;
        if (renderer != null) {
            renderer.accept(icon);
        }
    }
}
