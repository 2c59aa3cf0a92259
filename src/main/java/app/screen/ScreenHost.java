package app.screen;

import app.dialog.DialogController;

/**
 * What a screen presenter runs in: the scope whose component it takes its services from, the
 * router of the dialogs shown on its screen, and the presenter whose screen is shown now.
 */
public final class ScreenHost {
    public final Scope scope;
    public final DialogController dialogController = new DialogController();
    public ScreenPresenter screen;

    public ScreenHost(Scope scope) {
        this.scope = scope;
    }

    /** The component the host's presenters are built from. */
    public static final class Scope {
        public final factories.AppComponent component;

        public Scope(factories.AppComponent component) {
            this.component = component;
        }
    }
}
