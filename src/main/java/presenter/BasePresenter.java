package presenter;

import app.di.AppComponent;
import app.screen.PresenterScreen;
import events.StringProvider;
import navigation.Navigator;
import render.ScreenRenderer;

/**
 * The base of the wallet's presenters: a presenter screen built with the navigator the screen
 * components give (the app component), which takes its parts from the app's graph (application)
 * and draws its page with the renderer it makes. What it subscribes to goes into disposables,
 * disposed with it.
 */
public abstract class BasePresenter extends PresenterScreen {
    public final AppComponent application;
    public final n60.b_2 disposables = new n60.b_2(0);

    protected BasePresenter(Navigator navigator) {
        // guess: the navigator the app gives its presenters is its component (AppComponent).
        super((AppComponent) navigator);
        this.application = component;
    }

    /** Makes what draws the presenter's page. */
    public abstract ScreenRenderer createRenderer();

    /** The page of the presenter: the top-up's amount page (views.ScreenView kind 10). */
    @Override
    public ui.ScreenView createView() {
        views.ScreenView view = new views.ScreenView(getRootContext(), 10);
        // Its back arrow, as the card's top-up page (app.chat.WalletTopUpPresenter) gives it.
        ((widgets.TopUpWidgets) view.widgets).toolbar.setValue(view.iconProvider.icon("ARROW_LEFT"));
        return view;
    }

    /** The app's texts. */
    public StringProvider getStringProvider() {
        return component.core.stringProvider();
    }

    @Override
    public void onDestroy() {
        disposables.e();
        super.onDestroy();
    }
}
