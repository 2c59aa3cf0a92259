package app.views.close;

import app.widgets.IconButton;

/** The model of a page whose toolbar has a close button. */
public final class CloseableView {
    public final IconButton navButton = new IconButton();
}
