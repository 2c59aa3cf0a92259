/*
 * Abstract screen base that holds a Handler and a ScreenWithReceiver presenter, and builds a
 * ScreenController from its scope and current lifecycle state.
 */
package app.screen3;

import app.screen.PresenterScreen;

import app.di.AppComponent;

import app.driver.flow.BaseController;

import app.handler.Handler;

import app.runnables.ActionRunnable;

import app.screens.ScreenController;

import app.service.ServiceClient;

public abstract class BaseScreen extends PresenterScreen {
    public Handler handler;
    public ScreenWithReceiver presenter;

    public BaseScreen(AppComponent app) {
        super(app);
    }

    /**
     * The handler must be assigned before this is called, or a NullPointerException is thrown.
     */
    public final void runOnHandler(ServiceClient action) {
        handler.post(new ActionRunnable(3, this, action));
    }

    @Override
    public final BaseController createController() {
        return new ScreenController(this, scope, lifecycle.state());
    }
}
