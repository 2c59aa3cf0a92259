/*
 * Runs the SOS screen during a trip. On creation it posts the main and secondary numbers and a
 * 5000 ms timer to the view, and it schedules a TimeoutTask, built with the main number, on the UI
 * handler for the same 5000 ms. The driver can cancel, which tracks Trip_SOSCancel, or call, which
 * sends a number through the SosSender. Both paths unschedule the task and close the screen
 * through refresh. Stopping the screen also unschedules the task, so it is left to run only when
 * the driver stays on the screen and does neither within 5000 ms.
 */
package app.chat;

import app.di.AppComponent;

import analytics.Analytics;
import analytics.EventSource;
import analyticsparams.EventParams;
import app.bus.TypedEvent;
import app.bus.Event;
import threading.UiHandler;
import app.screen.PresenterScreen;
import sos.SosSender;
import sosview.SosView;
import tasks.TimeoutTask;
import animation.EnterAnimation;
import app.driver.flow.BaseController;
import viewactions.SosAction;
import app.event.ExitOrCallEvent;
import viewevents.SosEvent;
import app.order3.EnumPairFactory;

public final class SosPresenter extends PresenterScreen {

    public final SosSender sosSender;
    public final TimeoutTask timeoutRunnable;
    public final UiHandler handler;
    /**
     * Holds the time of the last accepted call in ms; 0 means no call yet, so the first call
     * always passes the check.
     */
    public long lastSosTimestamp;

    public SosPresenter(final AppComponent appComponent, final String mainNumber, final String secondaryNumber) {
        super(appComponent);
        argFactory = new EnumPairFactory(28);
        post(SosAction.SET_MAIN_NUMBER, mainNumber);
        post(SosAction.SET_SECONDARY_NUMBER, secondaryNumber);
        post(SosAction.START_TIMER, 5000L);
        sosSender = app.sosSender();
        timeoutRunnable = new TimeoutTask(21, this, mainNumber);
        handler = app.uiHandler();
        // Uses the same 5000 ms as the START_TIMER value posted above.
        handler.postDelayed(timeoutRunnable, 5000L);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Without this, the scheduled task could still run after the screen has stopped.
        handler.removeCallbacks(timeoutRunnable);
    }

    @Override
    public final void handleEvent(final Event event) {
        final TypedEvent eventData = (SosEvent) event;
        // Dispatch on the ordinal of the event type
        switch (((ExitOrCallEvent) eventData.type).ordinal()) {
            case 0: {
                Analytics.track("Trip_SOSCancel");
                handler.removeCallbacks(timeoutRunnable);
                refresh();
                break;
            }
            case 1: {
                final long sosTimestamp = System.currentTimeMillis();
                // Ignore repeated calls within two seconds
                if (lastSosTimestamp == 0L || sosTimestamp - lastSosTimestamp > 2000L) {
                    lastSosTimestamp = sosTimestamp;
                    Analytics.trackWithParams("Trip_SOSCalled", new EventParams(EventSource.CLICK, 7));
                    // The call event's payload is taken as the number to send.
                    final String sosNumber = (String) eventData.payload;
                    handler.removeCallbacks(timeoutRunnable);
                    sosSender.send(sosNumber);
                    refresh();
                }
                break;
            }
        }
    }

    @Override
    public final BaseController createView() {
        return new SosView(getRootContext(), app.uiHandler(), app.sosSender());
    }

    @Override
    public final void injectDependencies() {
    }

    @Override
    public final EnterAnimation getTransition() {
        return EnterAnimation.FADE;
    }

    /** Leaves the SOS screen, once the call is cancelled or sent. */
    public final void refresh() {
        // guess: the same as the wallet top-up's refresh, which closes its screen.
        close();
    }
}
