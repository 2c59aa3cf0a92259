package app.screen;

import app.dialog.DialogController;

/**
 * What a screen presenter runs in: the scope whose component it takes its services from, the
 * router of the dialogs shown on its screen, and the presenter whose screen is shown now.
 * The app graph (app.di.AppComponent) is the host its screens are built with, its core component
 * being the scope.
 */
public abstract class ScreenHost {
    public final Scope scope;
    /** The same scope, under the name some presenters read it by. */
    public final Scope application;
    public final DialogController dialogController = new DialogController();
    public ScreenPresenter screen;
    /** The screen whose page was started and has not come up yet: the top screen already. */
    public ScreenPresenter opening;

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

    /** Where the host's presenters take the app graph from (injector.component). */
    public final Injector injector = new Injector();
    /** Moves between the host's screens and out of the app. */
    public final Navigator navigator = new Navigator();

    /** Splits stored phone numbers at the calling codes the phone fields offer. */
    public abstract phones.LabelRepository phoneNumberParser();

    /** The scheduler of the main thread. */
    public abstract reactive.Scheduler mainScheduler();

    /** Checks and requests the app's runtime permissions. */
    public abstract app.logging.PermissionManager permissionManager();

    /** The permission manager, under the name the work profile form asks it by. */
    public app.logging.PermissionManager permissions() {
        return permissionManager();
    }

    /** Leaves the screen shown now, back to the one before it. */
    public void goBack() {
        navigator.goBack();
    }

    /** Gives presenters the app graph the host belongs to. */
    public final class Injector {
        /** The app graph (the host itself when the host is the app graph, else null). */
        public final app.di.AppComponent component =
                ScreenHost.this instanceof app.di.AppComponent ? (app.di.AppComponent) ScreenHost.this : null;
    }

    /** Moves between the host's screens. */
    public final class Navigator {
        /** Closes the screen shown now, so the one before it shows again. */
        public void goBack() {
            if (screen != null) {
                screen.dismiss();
            }
        }

        /** Leaves the app: finishes the page the screens are shown on. */
        public void exit() {
            android.content.Context page = getContext();
            if (page instanceof android.app.Activity) {
                ((android.app.Activity) page).finish(); // guess: "exit" closes the whole page, not only the screen
            }
        }
    }

    /** The component the host's presenters are built from. */
    public static final class Scope {
        public final factories.AppComponent component;

        public Scope(factories.AppComponent component) {
            this.component = component;
        }
    }
}
