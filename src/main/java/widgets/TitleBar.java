package widgets;

import app.widgets.ViewProperty;

/** A title bar (a dialog's, or a page's toolbar): its icon and its title. */
public final class TitleBar {
    public final ViewProperty icon = new ViewProperty();
    public final ViewProperty title = new ViewProperty();

    public void setIcon(Object icon) {
        this.icon.set(icon);
    }

    public void setTitle(String title) {
        this.title.set(title);
    }
}
