package app.animation;

import app.driver.flow.BaseController;
import app.misc.MainHandler;
import app.money.ServerClock;
import app.session2.RideStateHolder;

import m60.s_2;

import task.FlowTask;

import ui.Presenter;

/**
 * A controller whose screen (a TransitionScreen) counts down on the server clock and then enables
 * its primary action. It runs one FlowTask at a time: DelayedTask ticks the countdown, SwitchTask
 * and ShowPanelTask set the primary action.
 */
public abstract class CountdownController extends BaseController {
    public final ServerClock clock;
    public final MainHandler handler;
    /** The step that runs now, null before the first switch. */
    public FlowTask current;

    public CountdownController(RideStateHolder session, s_2 state, ServerClock clock, MainHandler handler) {
        super(session, state);
        this.clock = clock;
        this.handler = handler;
    }

    @Override
    public Presenter createPresenter() {
        return new TransitionScreen(this);
    }

    /** Stops the running step, then starts next. */
    public final void switchTo(FlowTask next) {
        FlowTask previous = current;
        if (previous != null) {
            previous.onStop();
        }
        current = next;
        next.onStart();
    }
}
