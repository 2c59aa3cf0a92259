package ui;

import app.screens.AttachedView;

/**
 * The view side of a screen: what a presenter creates for its page and binds its state to. It
 * declares nothing itself; each screen's view interface extends it, and the controllers and UI
 * states that presenters make for their pages (PresenterScreen.createView) are ScreenViews too;
 * the host attaches it to its presenter (PresenterScreen.attachView).
 */
public interface ScreenView extends AttachedView {
}
