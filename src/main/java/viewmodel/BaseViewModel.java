package viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.util.function.BiFunction;

import disposables.DisposableBag;

/**
 * The base of the view models a screen presenter shows inside its own page (the main screen's
 * side menu). The parent presenter attaches it to the view that shows it and releases it with
 * itself. It takes its services when it is made (inject), runs while attached
 * (onStart), turns its view's actions into work (handleAction), and keeps its subscriptions in
 * disposables: detaching drops them, releasing disposes them for good.
 */
public abstract class BaseViewModel {
    public final deps.Dependencies dependencies;
    public final app.di.AppComponent appComponent;
    public final DisposableBag disposables = new DisposableBag(0);
    /** Makes the events the view model sends its view; the subclass sets it. */
    public BiFunction actionFactory;
    /** The presenter whose page shows this view model, or null while it is not shown. */
    public Object parent;
    /** The view attached now, or null. */
    public Object view;
    public boolean started;
    /** The latest state the view model gives its view. */
    public final subjects.StateSubject state = new subjects.StateSubject();
    /** The host given last; the same activity keeps the same host, so its streams stay the same. */
    private hosts.ScreenHost host;

    protected BaseViewModel(deps.Dependencies dependencies) {
        this.dependencies = dependencies;
        this.appComponent = dependencies.component;
        // The subclass's own field initialisers run after this and may read what inject sets.
        inject();
    }

    /** Takes the view model's services from the graph; runs once, when the view model is made. */
    public abstract void inject();

    /** The router the view model opens its screens through; one that opens none has none. */
    public app.driver.flow.Router getRouter() {
        return null;
    }

    /** An action of the view. */
    public abstract void handleAction(actions.Action action);

    /**
     * Attaches the view that shows this view model and starts it; null detaches the view shown
     * now and drops the subscriptions made while it was attached.
     */
    public void attach(Object view) {
        if (view == null) {
            if (this.view != null) {
                this.view = null;
                onStop();
            }
            return;
        }
        this.view = view;
        onStart();
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
        disposables.e();
    }

    /** Ends the view model for good: its subscriptions are disposed and no view stays attached. */
    public void release() {
        view = null;
        parent = null;
        started = false;
        disposables.a();
    }

    /**
     * The activity showing the view model, as the host its screens open in: the page of the parent
     * presenter, else the attached view's own.
     */
    public hosts.ScreenHost host() {
        Object page = parent instanceof app.screen.PresenterScreen ? ((app.screen.PresenterScreen) parent).view : view;
        Context context = page instanceof View ? ((View) page).getContext() : (Context) page;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (host == null || host.onBind != context) {
            host = new hosts.ScreenHost((Activity) context);
        }
        return host;
    }
}
