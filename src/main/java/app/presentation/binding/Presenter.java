package app.presentation.binding;

import app.driver.flow.OrderView;

import ui.ScreenView;

/**
 * Marker interface with no members of its own; ActivityViewLookup casts to it. It is the view a
 * screen presenter makes for its page (PresenterScreen.createView), so it is a ScreenView too.
 */
public interface Presenter extends OrderView, ScreenView {
}
