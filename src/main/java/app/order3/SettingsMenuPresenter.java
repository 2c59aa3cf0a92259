package app.order3;

import app.di.AppComponent;
import app.screen.PresenterScreen;

/**
 * A settings menu screen presenter: DeferredAction kind 12 asks it to build (and show) its menu
 * items again once a pending action completes.
 */
public abstract class SettingsMenuPresenter extends PresenterScreen {

    protected SettingsMenuPresenter(AppComponent component) {
        super(component);
    }

    /** Builds the menu items from the current settings and shows them. */
    public abstract void buildMenuItems();
}
