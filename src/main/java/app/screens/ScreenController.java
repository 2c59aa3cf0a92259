package app.screens;

import app.driver.flow.BaseController;
import app.screen3.BaseScreen;
import app.screen3.ScreenWithReceiver;
import app.session2.RideStateHolder;

import app.bus.Event;

import ui.Presenter;

/**
 * The content controller of a BaseScreen: its view is a ScreenWithReceiver, whose receiver the
 * screen fills through runOnHandler. The screen itself takes the view's events, so the content
 * has none of its own.
 */
public final class ScreenController extends BaseController {
    public final BaseScreen screen;

    public ScreenController(BaseScreen screen, RideStateHolder session, m60.s_2 scheduler) {
        super(session, scheduler);
        this.screen = screen;
        screen.presenter = (ScreenWithReceiver) presenter;
    }

    @Override
    public Presenter createPresenter() {
        return new ScreenWithReceiver(this);
    }

    @Override
    public m60.m createStateStream() {
        return z60.y_2.a;
    }

    @Override
    public void handleAction(Event action) {
        throw new IllegalStateException("The screen handles its own actions, not " + action);
    }
}
