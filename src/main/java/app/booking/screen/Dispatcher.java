/*
 * Sends a screen lifecycle's attach and detach callbacks to one of several targets, chosen by the
 * index fixed at construction. Each case casts the target and the attached object to the types
 * that index expects, so a mismatched pair throws ClassCastException. Most cases pair an attach
 * action with its undo on detach: binding and unbinding a view, setting and clearing a held value,
 * or turning visibility on and off. Index 0 finishes a countdown start that TripPresenter parked
 * in its waiting flag. Any index above 8 forwards attaches to a Consumer and ignores detaches.
 */
package app.booking.screen;

import java.util.function.Consumer;

import app.driver.factory.KeyContract;
import app.offer.BaseOrderPresenter;
import app.order3.DriverMainPresenter;
import app.order3.DriverOnTheWayController;
import app.order3.LocationPolicyScreen;
import app.order3.RadiusSettingsFragment;
import app.order3.RoutePickerFragment;
import app.order3.TimeZoneScreen;
import app.order3.TrackingController;
import app.ui.listeners.Waypoint;
import app.wiring.CompositeListener;
import modal.Modal;
import modal.ModalState;
import policy.LocationPolicy;
import presenter.ScreenPresenter;
import radius.RadiusBounds;
import events.TimeZoneEvent;
import ui.Attachable;

public final class Dispatcher implements Attachable {
    /**
     * Selects the case in both callbacks, and the target must match it; for example, index 3 needs
     * a RoutePickerFragment.
     */
    public final int index;
    public final Object target;

    public Dispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    private final void discard(Object obj) {
    }

    @Override
    public final void onAttach(Object obj) {
        switch (this.index) {
            case 0:
                ViewListener listener = (ViewListener) obj;
                TripPresenter presenter = (TripPresenter) this.target;
                // Only a start that TripPresenter parked (waiting is true) has anything to resume.
                // The flag is cleared first so that the start runs once.
                if (!presenter.waiting) {
                    return;
                }
                presenter.waiting = false;
                // When auto-accept is on, the countdown is not played and waiting stays false.
                if (presenter.autoAccept) {
                    return;
                }
                // If a dialog is shown, the countdown plays now with the sound createTimeSource
                // picks. Otherwise waiting goes back to true, so a later attach tries again.
                if (((Modal) presenter.dialogHost.activeDialog) != null) {
                    presenter.waiting = false;
                    presenter.countdown.play(presenter.createTimeSource());
                    return;
                }
                presenter.waiting = true;
                return;
            case 1:
                CompositeListener compositeListener = (CompositeListener) obj;
                ((DriverMainPresenter) this.target).bindView(compositeListener);
                return;
            case 2:
                KeyContract keyContract = (KeyContract) obj;
                ((DriverOnTheWayController) this.target).onKeyAttached(keyContract);
                return;
            case 3:
                Waypoint event = (Waypoint) obj;
                RoutePickerFragment fragment = (RoutePickerFragment) this.target;
                fragment.waypointSubject.set(event);
                // Registers this dispatcher with the fragment's attachments, passing true, after
                // the waypoint is stored. Detach undoes both steps in reverse order.
                fragment.attachments.attach(true, this);
                return;
            case 4:
                TimeZoneEvent state = (TimeZoneEvent) obj;
                ((TimeZoneScreen) this.target).checkTimeZone();
                return;
            case 5:
                RadiusBounds bounds = (RadiusBounds) obj;
                ((RadiusSettingsFragment) this.target).disposables.set(bounds);
                return;
            case 6:
                LocationPolicy location = (LocationPolicy) obj;
                ((LocationPolicyScreen) this.target).handlePolicy(location);
                return;
            case 7:
                ModalState modalState = (ModalState) obj;
                ((BaseOrderPresenter) this.target).onModalAttached(modalState);
                return;
            case 8:
                Modal result = (Modal) obj;
                ((ScreenPresenter) this.target).visibility.onNext(Boolean.TRUE);
                return;
            // Indexes above 8, and negative ones, treat the target as a Consumer of the attached
            // object.
            default:
                ((Consumer) this.target).accept(obj);
                return;
        }
    }

    @Override
    public final void onDetach(Object obj) {
        switch (this.index) {
            case 0:
                ViewListener listener = (ViewListener) obj;
                return;
            case 1:
                CompositeListener compositeListener = (CompositeListener) obj;
                ((DriverMainPresenter) this.target).unbindView();
                return;
            case 2:
                KeyContract keyContract = (KeyContract) obj;
                DriverOnTheWayController controller = (DriverOnTheWayController) this.target;
                // Clears the held key, then stops tracking only while it runs. Setting running to
                // false makes a repeated detach do nothing.
                controller.keySubject.set(null);
                TrackingController tracking = controller.trackingController;
                if (tracking.running) {
                    tracking.source.stop();
                    tracking.listener.reset();
                    tracking.running = false;
                }
                return;
            case 3:
                Waypoint event = (Waypoint) obj;
                RoutePickerFragment fragment = (RoutePickerFragment) this.target;
                fragment.attachments.detach(this);
                fragment.waypointSubject.set(null);
                return;
            case 4:
                TimeZoneEvent state = (TimeZoneEvent) obj;
                ((TimeZoneScreen) this.target).retryTimer.cancel();
                return;
            case 5:
                RadiusBounds bounds = (RadiusBounds) obj;
                ((RadiusSettingsFragment) this.target).disposables.set(null);
                return;
            case 6:
                LocationPolicy location = (LocationPolicy) obj;
                return;
            case 7:
                ModalState modalState = (ModalState) obj;
                ((BaseOrderPresenter) this.target).onModalDetached(modalState);
                return;
            case 8:
                Modal result = (Modal) obj;
                ((ScreenPresenter) this.target).visibility.onNext(Boolean.FALSE);
                return;
            default:
                // Detach does nothing for a Consumer target.
                return;
        }
    }
}
