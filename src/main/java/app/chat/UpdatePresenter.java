/*
 * Screen whose behaviour is chosen by kind. Only kind 0 handles events, and the controller,
 * animation and initialize are the same for every kind. For kind 0, StartupEvent ordinal 0 tracks
 * a back click, and 1 tracks a button click with its SignInAction, shows progress and finishes the
 * flow. Ordinal 2 tracks showAppUpdateAvailable with a Boolean payload, and other ordinals are
 * ignored.
 */
package app.chat;

import app.bus.Event;
import animation.EnterAnimation;
import app.command.ViewEvent;
import app.di.AppComponent;
import app.event.StartupEvent;
import app.event.UpdateScreenEvent;
import app.driver.flow.BaseController;
import app.presenter.TrackingPresenter;
import app.signin.SignInAction;
import app.signup.FormPresenter;

public final class UpdatePresenter extends TrackingPresenter {
    public final int kind;

    public UpdatePresenter(AppComponent appComponent, int kind) {
        super(appComponent);
        this.kind = kind;
    }

    private final void onPause() {
    }

    private final void onResume() {
    }

    @Override
    public void handleAction(Event event) {
        switch (this.kind) {
            case 0:
                UpdateScreenEvent objectEvent = (UpdateScreenEvent) event;
                Enum eventType = objectEvent.type;
                Object payload = objectEvent.payload;
                // Kind 0 expects an UpdateScreenEvent whose type is a StartupEvent; any other
                // event or type makes these casts throw ClassCastException.
                int ordinal = ((StartupEvent) eventType).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            return;
                        }
                        // This is the only track call whose first argument is false.
                        track(false, "showAppUpdateAvailable", (Boolean) payload);
                        return;
                    }
                    track(true, "buttonClicked", (SignInAction) payload);
                    // The click is tracked before progress is shown and the flow finishes.
                    this.publish(ViewEvent.SHOW_PROGRESS, Boolean.TRUE);
                    this.finishFlow();
                    return;
                }
                track(true, "backClicked");
                return;
            default:
                return;
        }
    }

    @Override
    public final BaseController createController() {
        switch (this.kind) {
            case 0:
                // Both branches build the same FormPresenter from holder, resources and the
                // services scheduler.
                return new FormPresenter(this.holder, services.resources, services.getScheduler());
            default:
                return new FormPresenter(this.holder, services.resources, services.getScheduler());
        }
    }

    @Override
    public final EnterAnimation getAnimationDirection() {
        switch (this.kind) {
            case 0:
                return EnterAnimation.RIGHT_TO_LEFT;
            default:
                return EnterAnimation.RIGHT_TO_LEFT;
        }
    }

    @Override
    public final void initialize() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
