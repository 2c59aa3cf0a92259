package screens;

import app.widgets.ViewProperty;

/**
 * The model of the documents screen's header: the back icon, the title and subtitle, and the
 * action button, which is shown or hidden.
 */
public final class DocumentsBinding {
    public final ViewProperty backIcon = new ViewProperty();
    public final ViewProperty title = new ViewProperty();
    public final ViewProperty subtitle = new ViewProperty();
    public final ActionButton actionButton = new ActionButton();

    /** The header's action button: visible holds whether it is shown (at first it is). */
    public static final class ActionButton {
        public final ViewProperty visible = new ViewProperty(Boolean.TRUE);

        public void setVisible(boolean shown) {
            visible.setValue(shown);
        }
    }
}
