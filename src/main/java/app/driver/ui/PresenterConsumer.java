/*
 * Routes values from view callbacks and event streams into a DriverOnTheWayController, with kind
 * selecting the action: toggling range highlighting, forwarding bus events, setting the progress
 * flag, or dispatching a single action. The byte parameter of the three-argument constructor only
 * tells the overloads apart and is never read.
 */
package app.driver.ui;

import android.view.View;

import app.order3.DriverOnTheWayController;

import app.core.ScreenEvent;

import java.util.function.Consumer;

public final class PresenterConsumer implements Consumer {

    public final int kind;

    public final DriverOnTheWayController controller;

    // This overload always selects the first action, whatever index is passed.
    public PresenterConsumer(DriverOnTheWayController driverOnTheWayController, int i) {
        this.kind = 0;
        this.controller = driverOnTheWayController;
    }

    public PresenterConsumer(DriverOnTheWayController driverOnTheWayController, int i, byte overload) {
        this.kind = i;
        this.controller = driverOnTheWayController;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                View it = (View) obj;
                // The received view goes unused; the toggle takes the controller held by
                // getRanges() and sets highlighting to the opposite of its show-order-details
                // flag, so shown details turn highlighting off and hidden ones turn it on.
                DriverOnTheWayController owner = (DriverOnTheWayController) this.controller.getRanges().controller;
                owner.setRangesHighlighted(!owner.getShowOrderDetails());
                break;
            case 1:
                // Kinds 1 and 2 behave the same, passing the event to onEvent unchanged.
                this.controller.onEvent((app.bus.Event) obj);
                break;
            case 2:
                this.controller.onEvent((app.bus.Event) obj);
                break;
            case 3:
                this.controller.setProgressShown((Boolean) obj);
                break;
            case 4:
                // The single action is wrapped in a one-element array because the dispatcher is
                // handed an array of actions.
                actions.Action[] actionArr = {(actions.Action) obj};
                DriverOnTheWayController driverOnTheWayController = this.controller;
                driverOnTheWayController.dispatcher.dispatch(actionArr);
                break;
            default:
                // Kind 5, every higher kind and any negative kind dispatch exactly as kind 4 does.
                actions.Action[] actionArr2 = {(actions.Action) obj};
                DriverOnTheWayController driverOnTheWayController2 = this.controller;
                driverOnTheWayController2.dispatcher.dispatch(actionArr2);
                break;
        }
    }
}
