/*
 * Presents an offer to the driver. It merges exit clicks, user interactions and dialog events into
 * one stream, then reacts to OfferEvents by updating availability, the driver profile, offer
 * details, a countdown sound and request dialogs. The waiting flag links it to Dispatcher index 0,
 * which the constructor registers on the screen: a countdown start that arrives while no dialog is
 * active is parked and resumed on attach. Subclasses supply the countdown sound and may narrow
 * canHandleOffer, which decides whether the order note is shown.
 */
package app.booking.screen;

import com.google.android.gms.internal.mlkit_vision_face_bundled.j0_2;

import app.api.OrderInfo;
import app.api.OrderNote;
import app.consumers.SwitchBiFunction;
import app.consumers.SwitchSupplier;
import app.holder.MultiHolder;
import app.misc.AndroidSoundManager;
import app.money.ServerClock;
import app.money.StringTrimmer;
import app.order2.EventSupplier;
import app.session2.RideStateHolder;
import app.ui.actions.CreditCardAction;
import app.ui.events.OfferEvent;
import app.ui.events.OfferEventType;
import dialogactions.DialogAction;
import screen.ScreenHost;
import dialogs.AlertBuilder;
import dialogs.MessageDialog;
import app.dialog.ActionResult;
import app.dialog.ActionStyle;
import modal.Modal;
import app.orders.Offer;
import text.FormattedText;
import sound.SoundType;
import streams.EventStream;

public abstract class TripPresenter extends OfferPresenterBase {
    public AndroidSoundManager countdown;
    public ServerClock locationCallback;
    /**
     * Set to true when ordinals 8 and 9 show their dialogs, and cleared by 7, 10, 11 and
     * sendRequest. As a result, ordinal 10 only dismisses a dialog that one of those two put up.
     */
    public boolean requestPending;
    /**
     * Set when a countdown start arrives while no dialog is active; Dispatcher index 0 consumes it
     * on attach.
     */
    public boolean waiting;
    public app.model.Measurement driverProfile;
    /**
     * Set by ordinal 5 when its payload is true, and never cleared in this class. While it is
     * true, neither ordinal 4 nor the attach path plays the countdown.
     */
    public boolean autoAccept;
    /** Whether the offer can be taken now (setAvailable); the star shows only while it is. */
    public boolean available;

    /** The offer screen, as the keeper of the view it is shown in (activeDialog). */
    public AbstractOfferScreen dialogHost;

    public TripPresenter(ScreenHost dependencies) {
        super(dependencies);
        // The binder must be an AbstractOfferScreen. It is kept as dialogHost, given its title,
        // and given Dispatcher index 0 so that parked countdowns resume when the screen attaches.
        AbstractOfferScreen screen = (AbstractOfferScreen) this.binder;
        dialogHost = screen;
        screen.titleLabel.setText(texts().screenTitle());
        ((AbstractOfferScreen) this.binder).addLifecycleListener(new Dispatcher(this, 0));
    }

    /**
     * The sound the countdown plays, asked each time it starts: the instant or the pre-booking one.
     */
    public abstract SoundType createTimeSource();

    @Override
    public EventStream createSubscriptions() {
        // SwitchBiFunction(3) combines the sources. Exits and interactions are mapped to
        // CreditCardAction values, while dialog events are added without a mapped action.
        MultiHolder multiHolder = new MultiHolder(this, new SwitchBiFunction(3));
        AbstractOfferScreen screen = (AbstractOfferScreen) this.binder;
        multiHolder.subscribeOnScheduler(screen.exitClicks, CreditCardAction.EXIT);
        multiHolder.subscribeOnScheduler(screen.interactions, CreditCardAction.USER_INTERACTED_WITH_APP);
        multiHolder.addSubscription(screen.dialogs.events);
        return multiHolder.asFlowable();
    }

    /**
     * Accepts every offer by default; onOfferReceived shows the order note only when this returns
     * true.
     */
    public boolean canHandleOffer(Offer offer) {
        return true;
    }

    /** Every event its presenter sends the offer screen is an OfferEvent: handleEvent takes it. */
    @Override
    public void dispatch(app.bus.TypedEvent event) {
        handleEvent((OfferEvent) event);
    }

    public void handleEvent(OfferEvent event) {
        // Dispatches on the enum's position, so reordering OfferEventType changes behaviour.
        // Ordinal 0 and any ordinal above 11 are ignored.
        int ordinal = ((OfferEventType) event.type).ordinal();
        switch (ordinal) {
            case 1:
                setAvailable(((Boolean) event.payload).booleanValue());
                return;
            case 2:
                this.driverProfile = (app.model.Measurement) event.payload;
                return;
            case 3:
                onOfferReceived((Offer) event.payload);
                return;
            case 4:
                // Starts the countdown at once if a dialog is active; otherwise it parks the start
                // in waiting for Dispatcher index 0.
                if (!this.autoAccept) {
                    if (((Modal) this.dialogHost.activeDialog) != null) {
                        this.waiting = false;
                        this.countdown.play(createTimeSource());
                        return;
                    }
                    this.waiting = true;
                }
                return;
            case 5:
                // Stops the countdown and drops any parked start. A true payload also turns
                // auto-accept on for good.
                if (((Boolean) event.payload).booleanValue()) {
                    this.autoAccept = true;
                }
                this.waiting = false;
                this.countdown.stop();
                return;
            case 6:
                sendRequest();
                return;
            case 7:
                // Ends the pending state and shows a notice with a single primary OK action.
                this.requestPending = false;
                ((AbstractOfferScreen) this.binder).dialogs.show(new MessageDialog(null, texts().noticeMessage(), new DialogAction(new EventSupplier(22), new ActionResult(this.rideState.getSettings().ok(), ActionStyle.PRIMARY))));
                return;
            case 8:
                // Marks a request as pending and shows an alert whose positive button is OK.
                this.requestPending = true;
                AlertBuilder builder = new AlertBuilder(2);
                builder.title = texts().pendingTitle();
                builder.message = texts().pendingMessage();
                builder.setPositive(new SwitchSupplier(17), this.rideState.getSettings().ok());
                ((AbstractOfferScreen) this.binder).dialogs.show(builder.build());
                return;
            case 9:
                this.requestPending = true;
                ((AbstractOfferScreen) this.binder).dialogs.show(new MessageDialog(texts().waitTitle(), texts().waitMessage(), new DialogAction(new SwitchSupplier(14), new ActionResult(this.rideState.getSettings().ok(), ActionStyle.PRIMARY))));
                return;
            case 10:
                // Dismisses only when ordinal 8 or 9 left a dialog up, so other dialogs stay open.
                if (this.requestPending) {
                    ((AbstractOfferScreen) this.binder).dialogs.dismiss();
                    this.requestPending = false;
                    return;
                }
                return;
            case 11:
                // The request is no longer pending; the alert asks for confirmation with a confirm
                // button and a cancel button.
                this.requestPending = false;
                AlertBuilder confirmBuilder = new AlertBuilder(2);
                confirmBuilder.title = texts().confirmTitle();
                confirmBuilder.message = texts().confirmMessage();
                confirmBuilder.setPositive(new SwitchSupplier(15), texts().confirmButton());
                confirmBuilder.setNegative(new SwitchSupplier(16), this.rideState.getSettings().cancel());
                ((AbstractOfferScreen) this.binder).dialogs.show(confirmBuilder.build());
                return;
            default:
                return;
        }
    }

    @Override
    public final void sendRequest() {
        // Clears the pending flag before the superclass sends, so a later ordinal 10 will not
        // dismiss any dialog.
        this.requestPending = false;
        super.sendRequest();
    }

    public void setAvailable(boolean isAvailable) {
        // When available, the star shows and the cancel action and footer are hidden; when not,
        // the reverse. For example, false hides the star and shows both of the others.
        this.available = isAvailable;
        OfferViewModelBase offerViewModelBase = (OfferViewModelBase) this.binder;
        offerViewModelBase.starState.setVisible(isAvailable);
        offerViewModelBase.cancelAction.setVisible(!isAvailable);
        ((AbstractOfferScreen) this.binder).footer.setVisible(!isAvailable);
    }

    public void onOfferReceived(Offer offer) {
        bindOffer(offer);
        // Null when the helper finds no payment text; in that case the payment text and the call
        // toggle are both hidden.
        FormattedText payment = j0_2.c(offer, texts(), this.rideState.getDriverData());
        boolean hasTime = false;
        boolean hasPayment = payment != null;
        OfferViewModelBase model = (AbstractOfferScreen) this.binder;
        model.paymentText.setShown(hasPayment);
        model.callToggle.setVisible(hasPayment);
        if (hasPayment) {
            model.paymentText.setText(payment.value);
        }
        String note = null;
        // For a handled offer, the note shows its text, turned to null when empty, and is shown
        // only if non-null. Otherwise the note is hidden and cleared.
        if (canHandleOffer(offer)) {
            Object details = offer.details;
            OrderInfo orderInfo = (OrderInfo) details;
            OrderNote orderNote = orderInfo != null ? orderInfo.note : null;
            String noteText = orderNote != null ? StringTrimmer.nullIfEmpty(orderNote.text) : null;
            model.noteText.setText(noteText);
            model.noteText.setShown(noteText != null);
        } else {
            model.noteText.setShown(false);
            model.noteText.setText(null);
        }
        // The note is read again, whatever canHandleOffer returned, to decide whether the timer
        // area shows.
        OrderInfo info = (OrderInfo) offer.details;
        OrderNote infoNote = info != null ? info.note : null;
        if (infoNote != null) {
            note = StringTrimmer.nullIfEmpty(infoNote.text);
        }
        boolean hasNote = note != null;
        // The timer area shows when there is payment text, or a non-empty note on a handled offer.
        // For example, no payment and a blank note hide it.
        if ((hasNote && canHandleOffer(offer)) || hasPayment) {
            model.timerState.setVisible(true);
        } else {
            model.timerState.setVisible(false);
        }
        Long distance = offer.getDistance();
        Long price = offer.getPrice();
        // The time text is set only when both distance and price are known, with distances in the
        // driver profile's units when a profile exists. Otherwise the old text stays but is hidden
        // below.
        if (!(distance == null || price == null)) {
            RideStateHolder stateHolder = this.rideState;
            model.timeText.setText(texts().formatTimeInfo(stateHolder.getPricing().format(price), stateHolder.getDistanceLocalizator(this.driverProfile != null ? this.driverProfile.units : null).format(distance.longValue())));
        }
        // Visibility depends on both distance and price.
        if (distance != null && price != null) {
            hasTime = true;
        }
        model.timeText.setShown(hasTime);
    }
}
