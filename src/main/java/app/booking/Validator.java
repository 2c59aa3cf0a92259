package app.booking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import app.dialog.ActionResult;
import app.dialog.ActionStyle;
import app.text.TextResources;
import dialogactions.DialogAction;
import dialogs.ChoiceDialog;
import dialogs.ConfirmDialog;
import dialogs.MessageDialog;
import formatting.RideDataFormatter;
import selections.InputSelection;
import strings.DataSource;
import trip.CancellationFee;

/**
 * One class for the roles its callers give it (the build merged them under this name):
 * <ul>
 * <li>the card check that runs before a payment (three-argument constructor): the event
 * subscribers to tell, the lookup source and the cache of stored payment data; result holds the
 * outcome of the last check, pendingResult a check still running, walletCardLoader the loader of
 * the wallet's cards;</li>
 * <li>the offer page's dialog context (four-argument constructor): settings, host, texts and ride
 * data that the offer dialogs are built from;</li>
 * <li>a bare message channel (no-argument constructor) whose router is set after construction.</li>
 * </ul>
 * The checkout's cart.CartStore is this class under its other name (the checkout's payment method
 * repository takes it where the card check goes).
 */
public class Validator {
    public final Set subscribers;
    public final Object source;
    public final Object cache;

    public final Object settings;
    public final Object host;
    public final Object texts;
    public final Object rideData;

    public Object router;
    public Object result;
    public Object pendingResult;
    public Object walletCardLoader;
    /** The store of the top-up methods loaded for each account (an app.inject.TopUpStore). */
    public Object topUpStore;

    /*
     * As the order cache's pending payment notification (the payment screen): the order it is
     * for, the API it is sent through, the request (kept in result until it ends) and the
     * subscription that runs it (pendingResult).
     */
    public Object orderId;
    public Object api;

    public Object getRequest() {
        return result;
    }

    public void setRequest(Object request) {
        result = request;
    }

    public Object getSubscription() {
        return pendingResult;
    }

    public void setSubscription(Object subscription) {
        pendingResult = subscription;
    }

    public Validator() {
        this(null, null, null, null, null, null, null);
    }

    public Validator(Set subscribers, Object source, Object cache) {
        this(subscribers, source, cache, null, null, null, null);
    }

    public Validator(Object settings, Object host, Object texts, Object rideData) {
        this(null, null, null, settings, host, texts, rideData);
    }

    private Validator(Set subscribers, Object source, Object cache,
                      Object settings, Object host, Object texts, Object rideData) {
        this.subscribers = subscribers;
        this.source = source;
        this.cache = cache;
        this.settings = settings;
        this.host = host;
        this.texts = texts;
        this.rideData = rideData;
    }

    /*
     * The offer page's cancellation dialogs (four-argument constructor). Each button hands the
     * page the event its supplier makes.
     */

    /** The notice shown before a cancellation: a message with one OK button that keeps the order. */
    public MessageDialog buildNotice() {
        TextResources t = (TextResources) texts;
        // OK leaves the order as it is: SwitchSupplier 9 is DECIDED_NOT_TO_CANCEL_ORDER (first commit, SwitchSupplier.java:65).
        DialogAction ok = new DialogAction(new app.consumers.SwitchSupplier(9),
                new ActionResult(((DataSource) settings).ok(), ActionStyle.PRIMARY));
        return new MessageDialog(t.cancelNoticeTitle(), t.cancelNoticeMessage(), ok);
    }

    /** The warning that asks whether to cancel the order: cancel it (confirm) or keep it (dismiss). */
    public ConfirmDialog buildConfirmation(Supplier confirm, Supplier dismiss) {
        TextResources t = (TextResources) texts;
        return new ConfirmDialog(t.cancelWarningTitle(), t.cancelWarningMessage(),
                new DialogAction(confirm, new ActionResult(t.cancelOrderButton(), ActionStyle.DESTRUCTIVE)),
                new DialogAction(dismiss, new ActionResult(((DataSource) settings).cancel(), ActionStyle.SECONDARY)));
    }

    /**
     * The reasons to cancel for: one button per reason (its title), whose event toEvent makes from
     * the reason, and a button that keeps the order.
     */
    public ConfirmDialog buildListChoice(Function toEvent, Supplier dismiss, List reasons) {
        TextResources t = (TextResources) texts;
        List<DialogAction> choices = new ArrayList<>();
        for (Object reason : reasons) {
            String title = ((app.api.CancellationReason) reason).title;
            choices.add(new DialogAction(() -> toEvent.apply(reason), new ActionResult(title, ActionStyle.SECONDARY)));
        }
        return new ConfirmDialog(t.cancelReasonsTitle(), choices,
                new DialogAction(dismiss, new ActionResult(((DataSource) settings).cancel(), ActionStyle.SECONDARY)));
    }

    /**
     * Asks for a reason in the driver's own words: one input option, whose typed text toEvent turns
     * into the event, and a button that keeps the order.
     */
    public ChoiceDialog buildChoice(Function toEvent, Supplier dismiss) {
        TextResources t = (TextResources) texts;
        ActionResult send = new ActionResult(t.customReasonSendButton(), ActionStyle.PRIMARY);
        // The option is picked by its button (the same ActionResult instance comes back).
        ChoiceDialog.Option input = new ChoiceDialog.Option(send, () -> toEvent.apply(null));
        ChoiceDialog dialog = new ChoiceDialog(t.customReasonTitle(), Collections.singletonList(input),
                new DialogAction(dismiss, new ActionResult(((DataSource) settings).cancel(), ActionStyle.SECONDARY)));
        dialog.onClicks = new InputSelection(input, toEvent);
        return dialog;
    }

    /*
     * The same dialogs under the names the order details page gives them (its cancellation); the
     * fee comes as its amount.
     */
    public MessageDialog buildMessageDialog() {
        return buildNotice();
    }

    public ConfirmDialog buildConfirmDialog(Supplier confirm, Supplier dismiss) {
        return buildConfirmation(confirm, dismiss);
    }

    public ConfirmDialog buildListDialog(Function toEvent, Supplier dismiss, List reasons) {
        return buildListChoice(toEvent, dismiss, reasons);
    }

    public ChoiceDialog buildPromptDialog(Function toEvent, Supplier dismiss) {
        return buildChoice(toEvent, dismiss);
    }

    public ConfirmDialog buildAmountDialog(Supplier confirm, Supplier dismiss, app.model.Money amount) {
        return buildFeeConfirmation(confirm, dismiss, new CancellationFee(amount));
    }

    /** Asks the driver to confirm the fee of cancelling: pay it and cancel (confirm) or keep the order. */
    public ConfirmDialog buildFeeConfirmation(Supplier confirm, Supplier dismiss, CancellationFee fee) {
        TextResources t = (TextResources) texts;
        String amount = fee == null || fee.amount == null ? null : ((RideDataFormatter) rideData).format(fee.amount);
        return new ConfirmDialog(t.cancelFeeTitle(), t.formatCancelFee(amount),
                new DialogAction(confirm, new ActionResult(t.cancelOrderButton(), ActionStyle.DESTRUCTIVE)),
                new DialogAction(dismiss, new ActionResult(((DataSource) settings).cancel(), ActionStyle.SECONDARY)));
    }
}
