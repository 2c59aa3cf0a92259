package app.animation;

import app.bus.Event;
import app.chat.VerificationCodeController;
import app.core.Dependencies;
import app.driver.flow.BaseController;

import m60.m;

import observers.CallbackObserver;

import ui.Presenter;

/**
 * The flow controller of the verification code screens (their getFlowController): the view side
 * the screen's presenter is attached to. Its state stream carries the events the attached
 * presenter sends its view; the view's actions go back to that presenter.
 */
public final class ChallengeStateFactory extends BaseController {
    /** The attached presenter's view events; made when BaseController asks for the stream. */
    public m70.h_2<Object> viewEvents;
    /** The presenter attached last, null before the first attach. */
    public VerificationCodeController screen;
    /** Forwards screen's events to viewEvents; replaced when a screen is attached again. */
    public CallbackObserver forwarding;

    public ChallengeStateFactory(Dependencies dependencies) {
        super(dependencies);
    }

    @Override
    public m createStateStream() {
        // Called from BaseController's constructor, before this class's fields are initialized.
        if (viewEvents == null) {
            viewEvents = new m70.h_2<>();
        }
        return viewEvents;
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter(this) {
        };
    }

    @Override
    public void handleAction(Event action) {
        if (screen != null) {
            screen.onEvent(action);
        }
    }

    /** Attaches screen: from now on its view events reach this controller's view. */
    public void attach(VerificationCodeController screen) {
        if (forwarding != null) {
            forwarding.dispose();
        }
        this.screen = screen;
        m70.h_2<Object> target = viewEvents;
        forwarding = screen.events.subscribe(target::onNext);
    }
}
