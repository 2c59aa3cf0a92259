/*
 * Drives the offer screen. It builds the OfferBindings view model, wires its click sources to
 * cancellation actions, and reacts to typed presenter events either by filling the offer's fare,
 * note, timer, time and button states or by showing message, confirm and choice dialogs through
 * the view model's trip stream. Events arrive through handleEvent and are picked by the ordinal of
 * their PresenterEvent type. Two flags carry state between events: cancelPending drives the accept
 * button through buildRefresh, and actionSent, once an error dialog was shown, stops the later
 * dialogs. The units from event 1 are read when event 2 formats the pickup time.
 */
package app.booking.screen;

import ui.ClickableScreen;
import binding.DisposableHandle;
import app.driver.flow.BasePresenter;

import com.google.android.gms.internal.mlkit_vision_face_bundled.cd_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.j0_2;

import app.dialog.ActionResult;
import app.dialog.ActionStyle;

import dialogactions.DialogAction;

import dialogs.ChoiceDialog;
import dialogs.ConfirmDialog;
import dialogs.MessageDialog;

import entities.FareInfo;
import entities.OfferError;
import entities.OrderError;
import app.api.OrderStatus;
import entities.PaymentDetails;

import app.ui.actions.OrderCancellationAction;

import app.booking.Validator;

import formatting.DateFormatter;
import app.format.NumberFormatter;

import app.icons.IconSet;

import app.holder.MultiHolder;

import java.util.List;

import app.consumers.SwitchBiFunction;
import app.consumers.SwitchFunction;
import app.consumers.SwitchSupplier;

import app.events.PresenterEvent;
import offerevents.OfferScreenEvent;

import app.orders.Order;

import orderdata.OrderExtras;

import app.bus.TypedEvent;
import screen.ScreenHost;

import text.FormattedText;

import app.text.TextResources;

import trip.CancellationFee;
import app.model.Measurement;

import app.money.Pair;
import app.money.StringTrimmer;

public final class OfferPresenter extends OfferPresenterBase {

    /**
     * Set from event 4's payload; together with the base's cancellable flag it decides whether the
     * accept button is active and which text it shows.
     */
    public boolean cancelPending;
    /**
     * Becomes true when an offer or order error dialog is shown (events 5 and 6) and is not set
     * back to false in this class, so events 7 to 11 show no dialog after that.
     */
    public boolean actionSent = false;
    /**
     * The last measurement from event 1; null until one arrives, and in that case event 2 passes
     * null units to the distance localizator.
     */
    public Measurement fareState;
    /**
     * Initialized after the base constructor returns, so getHost already yields the host stored
     * there; anything reaching actionFactory from within the base constructor would find it null.
     */
    public final Validator actionFactory = new Validator(services.getSettings(), getHost(), getTexts(), services.getRideData());

    /**
     * Casts model to OfferBindings and sets the back and info icons, so the base constructor must
     * already have stored the bindings with those buttons created; the cancel icon is set again
     * after the base set the same one.
     */
    public OfferPresenter(ScreenHost view) {
        super(view);

        IconSet stringSource = icons;

        OfferBindings VM = (OfferBindings) model;
        VM.backButton.setValue(stringSource.get("ARROW_LEFT"));
        VM.infoButton.setValue(stringSource.get("IC_INFO"));
        VM.cancelAction.setValue(stringSource.get("CROSS"));
    }

    @Override
    public final m60.m buildBindings() {
        // The holder collects the bindings below, and build turns them into the returned result.
        MultiHolder holder = new MultiHolder(this, new SwitchBiFunction(2));
        OfferBindings vm = (OfferBindings) model;

        // The ride state and the back button both yield EXIT, so either one leaves the screen.
        holder.bind(vm.rideState, OrderCancellationAction.EXIT);
        holder.bind(vm.backButton, OrderCancellationAction.EXIT);
        holder.bind(vm.infoButton, OrderCancellationAction.INFO);

        holder.bind(vm.cancelAction, OrderCancellationAction.LAUNCH_ORDER_CANCELLATION);
        holder.bind(vm.assignState, OrderCancellationAction.START_ORDER);

        // Dialog choices from the trip stream join the same output as the clicks.
        holder.merge(vm.tripStream.events);

        return holder.build();
    }

    /**
     * Fills the four OfferBindings fields that the base view model does not create; each handle
     * reads its view through a SwitchFunction numbered 20 to 23.
     */
    @Override
    public final BasePresenter createViewModel() {
        OfferBindings bindings = new OfferBindings(this);
        bindings.backButton = new ClickableScreen(bindings, new SwitchFunction(20));
        bindings.infoButton = new ClickableScreen(bindings, new SwitchFunction(21));
        bindings.fareLabel = new DisposableHandle(bindings, new SwitchFunction(22));
        bindings.etaLabel = new DisposableHandle(bindings, new SwitchFunction(23));
        return bindings;
    }

    @Override
    public final void handleEvent(TypedEvent event) {
        // The cast fails with a ClassCastException for any event that is not an OfferScreenEvent.
        TypedEvent ev = (OfferScreenEvent) event;

        // Dispatch is by ordinal, so reordering the PresenterEvent constants changes which case
        // runs.
        switch (((PresenterEvent) ev.type).ordinal()) {
            // The payload is the cancellable flag. When it is true the star shows and cancel, back
            // and info are disabled, and buildRefresh then also deactivates the accept button.
            case 0: {
                boolean cancellable = (Boolean) ev.payload;
                this.cancellable = cancellable;
                OfferViewModelBase viewModel = (OfferViewModelBase) model;
                viewModel.starState.setVisible(cancellable);
                viewModel.cancelAction.setEnabled(!cancellable);
                buildRefresh();
                ((OfferBindings) model).backButton.setEnabled(!cancellable);
                ((OfferBindings) model).infoButton.setEnabled(!cancellable);
                return;
            }
            case 1:
                fareState = (Measurement) ev.payload;
                return;
            // Binds the whole order: bindOffer fills the shared labels, then the payment flag
            // picks the info button over cancel and decides the fare, note, timer, time and fare
            // label lines.
            case 2: {
                Order order = (Order) ev.payload;
                bindOffer(order);

                boolean isPaymentEnabled = order.getConfig().payment.enabled;

                if (isPaymentEnabled) {
                    ((OfferBindings) model).infoButton.setVisible(true);
                    ((OfferBindings) model).cancelAction.setVisible(false);
                } else {
                    ((OfferBindings) model).cancelAction.setVisible(true);
                    ((OfferBindings) model).infoButton.setVisible(false);
                }

                TextResources resources = getTexts();
                NumberFormatter numberFormats = services.getDriverData();

                OrderExtras info = order.extras;
                FareInfo fare = null;
                String fareString = null;
                if (info != null && info.payment != null) {
                    PaymentDetails paymentDetails = (PaymentDetails) info.payment;
                    fare = paymentDetails.info;
                }
                // showAsText wins over the amount. With an amount of 0 or below, no fare text is
                // made, so paymentText and callToggle are hidden; with showAsText false and an
                // amount of 12.5, the text comes from getFormatter(2, 2, false).
                if (fare != null) {
                    if (fare.showAsText)
                        fareString = resources.getFlatFareText();
                    else if (fare.amount > 0.0f)
                        fareString = numberFormats.getFormatter(2, 2, false).formatDouble(fare.amount);
                }
                FormattedText fareWithNote = null;
                if (fareString != null) {
                    fareWithNote = new FormattedText(fareString, '\0');
                }
                // Fare visibility applies only with payment enabled; without payment the text is
                // cleared and both views are hidden, whatever the fare.
                boolean isFareAvailable = fareWithNote != null;
                if (isPaymentEnabled) {
                    ((OfferBindings) model).paymentText.setVisible(isFareAvailable);
                    ((OfferBindings) model).callToggle.setVisible(isFareAvailable);
                    if (isFareAvailable) ((OfferBindings) model).paymentText.setValue(fareWithNote.value);
                } else {
                    ((OfferBindings) model).paymentText.setValue(null);
                    ((OfferBindings) model).paymentText.setVisible(false);
                    ((OfferBindings) model).callToggle.setVisible(false);
                }

                if (isPaymentEnabled) {
                    OrderExtras extras = order.extras;
                    FareInfo paymentNote = null;
                    if (extras != null && extras.payment != null) {
                        PaymentDetails details = (PaymentDetails) extras.payment;
                        paymentNote = details.info;
                    }

                    // The note shows only when StringTrimmer.toText yields non-null; missing
                    // extras, payment or info give null and hide it.
                    String note = paymentNote != null ? StringTrimmer.toText(paymentNote.note) : null;
                    ((OfferBindings) model).noteText.setValue(note);
                    ((OfferBindings) model).noteText.setVisible(note != null);
                } else {
                    ((OfferBindings) model).noteText.setVisible(false);
                    ((OfferBindings) model).noteText.setValue(null);
                }

                OrderExtras order_payment_info = order.extras;
                FareInfo payment_details = null;
                if (order_payment_info != null && order_payment_info.payment != null) {
                    PaymentDetails details = (PaymentDetails) order_payment_info.payment;
                    payment_details = details.info;
                }
                // The timer shows only with payment enabled and either a note text or a fare text.
                // For example, payment on, no note, amount 0 and showAsText false hide it.
                boolean shouldShowTimer = (payment_details != null ? StringTrimmer.toText(payment_details.note) : null) != null
                        || isFareAvailable;
                if (shouldShowTimer && isPaymentEnabled)
                    ((OfferBindings) model).timerState.setVisible(true);
                else
                    ((OfferBindings) model).timerState.setVisible(false);

                DateFormatter driverData = services.getFareFormatter();
                String timeText = driverData.timeFormat.format(order.getTime());
                DisposableHandle fareLabel = ((OfferBindings) model).fareLabel;
                ((OfferBindings) model).etaLabel.setVisible(StringTrimmer.hasText(timeText));
                ((OfferBindings) model).etaLabel.setValue(timeText);

                // The fare label is hidden when StringTrimmer.hasText rejects the text built from
                // the order, texts and pricing.
                String p_text = j0_2.b(order, getTexts(), services.getPricing());
                fareLabel.setVisible(StringTrimmer.hasText(p_text));
                fareLabel.setValue(p_text);

                ((OfferBindings) model).rejectState.setVisible(false);
                ((OfferBindings) model).acceptState.setVisible(
                        hasNoThirdParty(order) || canCancel(order) || order.hasSurge());

                // Both times are nullable Longs. The arrival line is built and shown only when
                // both exist, with dropoff formatted by pricing and pickup by the localizator for
                // fareState's units.
                Long pickup = order.getPickupTime();
                Long dropoff = order.getDropoffTime();

                ((OfferBindings) model).distanceText.setVisible(false);

                // Visibility depends on both pickup and dropoff, as the value is set only then.
                if (pickup != null && dropoff != null) {
                    ((OfferBindings) model).timeText.setValue(getTexts().formatArrival(
                            services.getPricing().format(dropoff),
                            services.getDistanceLocalizator(fareState != null ? fareState.units : null).format(pickup.longValue())));
                }
                ((OfferBindings) model).timeText.setVisible(pickup != null && dropoff != null);

                return;
            }
            // Shows the base's unavailable notice.
            case 3:
                sendRequest();
                return;
            // The payload is the hold flag; it refreshes the accept button's active state and
            // text.
            case 4: {
                boolean holdState = (Boolean) ev.payload;
                cancelPending = holdState;
                buildRefresh();
                return;
            }
            // Sets actionSent before showing the error dialog, which suppresses the dialogs of
            // events 7 to 11 from then on.
            case 5: {
                OfferError enumErrorLabelNumber = (OfferError) ev.payload;

                boolean hasRecoverableError = true;
                actionSent = hasRecoverableError;

                SwitchSupplier f = new SwitchSupplier(8);
                ActionResult result = new ActionResult(services.getSettings().ok(), ActionStyle.PRIMARY);

                String buttonTitle = getTexts().getErrorTitle();
                // The text is chosen by ordinal: 0 gives the offer error text, 1 the offer taken
                // text, and any other value the constant's toString.
                int errorLabelNumber = enumErrorLabelNumber.ordinal();
                String message;
                if (errorLabelNumber == 0) {
                    message = getTexts().getOfferErrorText();
                } else if (errorLabelNumber == 1) {
                    message = getTexts().getOfferTakenText();
                } else {
                    message = enumErrorLabelNumber.toString();
                }

                MessageDialog action = new MessageDialog(buttonTitle, message, new DialogAction(f, result));
                ((OfferBindings) model).tripStream.show(action);

                return;
            }
            // The payload is a Pair of order status and order error; like event 5, this sets
            // actionSent before the dialog is shown.
            case 6: {
                Pair statusWithError = (Pair) ev.payload;
                actionSent = true;

                OrderStatus currentStatus = (OrderStatus) statusWithError.first;
                OrderError orderError = (OrderError) statusWithError.second;

                SwitchSupplier foFactory = new SwitchSupplier(7);
                ActionResult foResult = new ActionResult(services.getSettings().ok(), ActionStyle.PRIMARY);

                String foButtonTitle = getTexts().getOrderErrorTitle();
                MessageDialog foF = new MessageDialog(foButtonTitle, cd_2.a(currentStatus, orderError, getTexts(), services.getSettings()), new DialogAction(foFactory, foResult));
                ((OfferBindings) model).tripStream.show(foF);

                return;
            }
            // Events 7 to 11 each build their dialog with actionFactory, and only while no error
            // dialog has been shown.
            case 7:
                if(!actionSent) {
                    MessageDialog action = actionFactory.buildNotice();
                    ((OfferBindings) model).tripStream.show(action);
                }
                return;
            case 8:
                if(!actionSent) {
                    ConfirmDialog action = actionFactory.buildConfirmation(
                            new SwitchSupplier(10),
                            new SwitchSupplier(11));
                    ((OfferBindings) model).tripStream.show(action);
                }
                return;
            // The payload is the list of order stops that the dialog offers as choices.
            case 9: {
                List orderStops = (List) ev.payload;
                if(!actionSent) {
                    ConfirmDialog action = actionFactory.buildListChoice(
                            new SwitchFunction(25),
                            new SwitchSupplier(13),
                            orderStops);
                    ((OfferBindings) model).tripStream.show(action);
                }
                return;
            }
            case 10:
                if(!actionSent) {
                    ChoiceDialog action = actionFactory.buildChoice(
                            new SwitchFunction(24),
                            new SwitchSupplier(9));
                    ((OfferBindings) model).tripStream.show(action);
                }
                return;
            // The payload is the cancellation fee; ItemSupplier kind 0 turns it into a
            // DetailsEvent with CANCEL_ORDER_CONFIRM_FEE.
            case 11: {
                CancellationFee address = (CancellationFee) ev.payload;
                if(!actionSent) {
                    ConfirmDialog action = actionFactory.buildFeeConfirmation(
                            new ItemSupplier(0, address),
                            new SwitchSupplier(12),
                            address);
                    ((OfferBindings) model).tripStream.show(action);
                }
                return;
            }
            // Ordinals above 11 are ignored.
            default:
                return;
        }
    }

    /**
     * The accept button is active only when neither flag is set. cancelPending true makes it
     * inactive with the hold text; cancellable alone makes it inactive with the accept text.
     */
    public final void buildRefresh() {
        OfferViewModelBase vm = (OfferBindings) model;
        vm.assignState.setActive(!(cancellable || cancelPending));
        vm.assignState.setValue(
                cancelPending
                        ? getTexts().getHoldButtonText()
                        : getTexts().getAcceptButtonText());
    }
}
