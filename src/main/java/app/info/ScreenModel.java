package app.info;

import app.widget.ListBinding;

/**
 * The view of an info screen: the title bar (its button icon), the screen title and the list of
 * info rows.
 */
public final class ScreenModel {

    public final Binding title;
    public final Binding subtitle;
    public final ListBinding list;

    public ScreenModel(Binding title, Binding subtitle, ListBinding list) {
        this.title = title;
        this.subtitle = subtitle;
        this.list = list;
    }

    /** A view part that shows one value. */
    public interface Binding {

        void bind(Object value);
    }
}
