/*
 * Declares the offer screen's view-model handles and binds each to a way of reaching its view,
 * most through a FieldGetter kind and four through a SwitchFunction. The handles are final and
 * created once in the constructor; the presenters change only their values, visibility, enabled or
 * active state. FieldGetter kinds 0 to 22 are each used exactly once here, so the screen they read
 * from must be an OfferActivityBase.
 */
package app.booking.screen;

import ui.ClickableScreen;
import binding.DisposableHandle;
import ui.LabelScreen;
import ui.PropertyScreen;
import ui.SimpleScreen;

import app.consumers.SwitchFunction;

import app.driver.flow.BasePresenter;

public abstract class OfferViewModelBase extends BasePresenter {

    public final SimpleScreen rideState;

    public final ClickableScreen cancelAction;

    public final DisposableHandle pickupText;
    public final DisposableHandle dropoffText;

    public final DisposableHandle driverNameText;
    public final DisposableHandle vehicleText;
    public final DisposableHandle priceText;

    public final DisposableHandle surgeText;

    public final LabelScreen routeToggle;

    public final LabelScreen statusToggle;
    public final DisposableHandle ratingText;
    public final DisposableHandle tipText;

    public final PropertyScreen starState;

    public final DisposableHandle distanceText;
    public final DisposableHandle durationText;
    public final DisposableHandle etaText;
    public final DisposableHandle timeText;
    public final DisposableHandle addressText;
    public final DisposableHandle noteText;

    public final LabelScreen callToggle;
    public final DisposableHandle paymentText;
    public final DisposableHandle vehicleNoteText;

    /**
     * The accept button; OfferPresenter.buildRefresh sets its active state and its text.
     */
    public final SimpleScreen assignState;

    /**
     * acceptState, rejectState, holdState and timerState read kinds 2 to 5: the accept, decline
     * and pending buttons and the timer.
     */
    public final PropertyScreen acceptState;
    public final PropertyScreen rejectState;
    public final PropertyScreen holdState;
    public final PropertyScreen timerState;

    public OfferViewModelBase(OfferPresenterBase presenter) {
        super(presenter);

        // rideState, cancelAction, callToggle and paymentText read through SwitchFunction 26 to 29
        // instead of FieldGetter.
        rideState = new SimpleScreen(this, new SwitchFunction(26));

        cancelAction = new ClickableScreen(this, new SwitchFunction(28));

        pickupText = new DisposableHandle(this, new FieldGetter(6));
        dropoffText = new DisposableHandle(this, new FieldGetter(8));

        driverNameText = new DisposableHandle(this, new FieldGetter(9));
        vehicleText = new DisposableHandle(this, new FieldGetter(10));

        priceText = new DisposableHandle(this, new FieldGetter(11));
        surgeText = new DisposableHandle(this, new FieldGetter(12));

        routeToggle = new LabelScreen(this, new FieldGetter(13));
        statusToggle = new LabelScreen(this, new FieldGetter(14));
        // The kinds follow the FieldGetter table, not the declaration order: ratingText reads kind
        // 7 and dropoffText kind 8.
        ratingText = new DisposableHandle(this, new FieldGetter(7));
        tipText = new DisposableHandle(this, new FieldGetter(15));

        starState = new PropertyScreen(this, new FieldGetter(16));

        distanceText = new DisposableHandle(this, new FieldGetter(17));
        durationText = new DisposableHandle(this, new FieldGetter(18));
        etaText = new DisposableHandle(this, new FieldGetter(19));
        timeText = new DisposableHandle(this, new FieldGetter(20));
        addressText = new DisposableHandle(this, new FieldGetter(21));
        noteText = new DisposableHandle(this, new FieldGetter(22));

        callToggle = new LabelScreen(this, new SwitchFunction(27));
        paymentText = new DisposableHandle(this, new SwitchFunction(29));
        vehicleNoteText = new DisposableHandle(this, new FieldGetter(0));

        assignState = new SimpleScreen(this, new FieldGetter(1));

        acceptState = new PropertyScreen(this, new FieldGetter(2));
        rejectState = new PropertyScreen(this, new FieldGetter(3));
        holdState = new PropertyScreen(this, new FieldGetter(4));
        timerState = new PropertyScreen(this, new FieldGetter(5));
    }
}
