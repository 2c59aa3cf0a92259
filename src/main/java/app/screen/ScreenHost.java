package app.screen;

import app.dialog.DialogController;

/**
 * What a screen presenter runs in: the scope whose component it takes its services from, the
 * router of the dialogs shown on its screen, and the presenter whose screen is shown now.
 * The app graph (app.di.AppComponent) is the host its screens are built with, its core component
 * being the scope.
 */
public class ScreenHost {
    public final Scope scope;
    /** The same scope, under the name some presenters read it by. */
    public final Scope application;
    public final DialogController dialogController = new DialogController();
    public ScreenPresenter screen;

    /** The map settings the host's trip screens share (whether traffic is shown). */
    private final app.map.MapController.Settings mapSettings = new app.map.MapController.Settings();

    public ScreenHost(Scope scope) {
        this.scope = scope;
        this.application = scope;
    }

    public app.map.MapController.Settings mapSettings() {
        return mapSettings;
    }

    private app.handler.Handler handler;

    /** The main thread's handler, on which the host's screens post their timer ticks. */
    public app.handler.Handler handler() {
        if (handler == null) {
            handler = new app.handler.Handler();
        }
        return handler;
    }

    /** The page of the screen shown now (the shown presenter's attached page), or null. */
    public android.content.Context getContext() {
        if (screen instanceof PresenterScreen && ((PresenterScreen) screen).view instanceof android.content.Context) {
            return (android.content.Context) ((PresenterScreen) screen).view;
        }
        return null;
    }

    /** The component the host's presenters are built from. */
    public static final class Scope {
        public final factories.AppComponent component;

        public Scope(factories.AppComponent component) {
            this.component = component;
        }
    }
}
