package app.views.close;

import app.widgets.IconButton;

/** The model of a page whose toolbar has a close button. */
public final class CloseableView extends ui.Presenter {
    public final IconButton navButton = new IconButton();

    public CloseableView(ui.AttachHost controller) {
        super(controller);
    }
}
