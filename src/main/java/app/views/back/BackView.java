package app.views.back;

import app.widgets.IconButton;

/** The model of a page whose toolbar has a back button. */
public final class BackView extends ui.Presenter {
    public final IconButton navButton = new IconButton();

    public BackView(ui.AttachHost controller) {
        super(controller);
    }
}
