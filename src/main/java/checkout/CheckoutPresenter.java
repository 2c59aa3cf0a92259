/*
 * Presents the checkout screen and its 3-D Secure step. The constructor creates one
 * ThreeDSecurePageLoader, registers it with addAttachable, and sets the screen title from settings
 * and a CROSS navigation icon. handleMessage reacts to each CheckoutMessage by its event's
 * ordinal. It can toggle the screen's active flag, load a 3-D Secure page from a URL or from a raw
 * page body, or show a two-button dialog or a prompt with one action.
 */
package checkout;

import app.analytics.Analytics;

import m60.m;

import m70.h_2;

import ui.BaseBinder;
import ui.PagerScreen;

import app.checkout.events.CheckoutEvent;
import app.checkout.events.CheckoutMessage;

import app.event.ThreeDsEvent;

import app.presenter.base.ScreenPresenter;

import app.presentation.Envelope;
import app.presentation.ScreenHost;

import app.holder.MultiHolder;

import app.consumers.SwitchBiFunction;

import app.session2.RideStateHolder;

import app.order2.EventSupplier;

import app.wiring.DefaultValueSupplier;

import strings.DataSource;

import app.dialog.DialogBuilder;
import app.dialog.DialogSpec;

import app.action.ActionButton;

import app.dialog.ActionResult;
import app.dialog.ActionStyle;

import app.prompt.Prompts;

public final class CheckoutPresenter extends ScreenPresenter {

    /**
     * One loader is reused for every 3-D Secure message; cases 1 and 2 overwrite its state before
     * each load.
     */
    public final ThreeDSecurePageLoader pendingEvent;
    /**
     * Assigned in createComponent and null until that runs.
     */
    public h_2 events;

    public CheckoutPresenter(ScreenHost owner) {
        super(owner);
        pendingEvent = new ThreeDSecurePageLoader(this);
        addAttachable(pendingEvent);
        ((CheckoutComponent) model).screenState.setTitle(rideState.getSettings().checkoutTitle());
        ((CheckoutComponent) model).screenState.setNavigationIcon(icons.get("CROSS"));
    }

    @Override public final BaseBinder createBinder() {
        return new CheckoutComponent(this);
    }

    @Override public final m createComponent() {
        events = new h_2();
        // The holder collects the events source, the screen state's EXIT subscription and the
        // pager actions, in that order, and its flowable becomes the component.
        MultiHolder threeDSecureHolder = new MultiHolder(this, new SwitchBiFunction(17));
        threeDSecureHolder.addSubscription(events);
        CheckoutComponent component = (CheckoutComponent) model;
        threeDSecureHolder.subscribeOnScheduler(component.screenState, ThreeDsEvent.EXIT);
        threeDSecureHolder.addSubscription(component.pager.actions);
        return threeDSecureHolder.asFlowable();
    }

    @Override public final void handleMessage(Envelope envelope) {
        // Casting throws ClassCastException for an envelope that is not a CheckoutMessage or whose
        // type is not a CheckoutEvent.
        Envelope message = (CheckoutMessage) envelope;
        switch (((CheckoutEvent) message.type).ordinal()) {
            case 0: {
                // The payload must be a Boolean; a null payload throws NullPointerException on
                // unboxing.
                boolean checkState = (boolean) message.payload;
                ((CheckoutComponent) model).screenState.activeProperty.set(checkState);
                break;
            }
            case 1: {
                Analytics.logEvent("Card_3dSecure_Shown");
                // Setting the URL while clearing pageBody and loaded leaves the loader with
                // exactly one source and loaded false when loadPage runs; case 2 does the same
                // with a body instead of a URL.
                pendingEvent.pageUrl = ((String) message.payload);
                pendingEvent.pageBody = null;
                pendingEvent.loaded = false;
                pendingEvent.loadPage();
                break;
            }
            case 2: {
                Analytics.logEvent("Card_3dSecure_Shown");
                pendingEvent.pageUrl = null;
                pendingEvent.pageBody = ((String) message.payload);
                pendingEvent.loaded = false;
                pendingEvent.loadPage();
                break;
            }
            case 3: {
                // The dialog's title, message and both button labels all come from the ride
                // state's settings; build() produces the DialogSpec that the pager shows.
                RideStateHolder rideStateHolder = rideState;
                DataSource dataSource = rideStateHolder.getSettings();
                DialogBuilder dialogBuilder = new DialogBuilder(2);
                dialogBuilder.title = dataSource.dialogTitle();
                dialogBuilder.message = dataSource.dialogMessage();
                dialogBuilder.setPositiveButton(new DefaultValueSupplier(22), dataSource.positiveButtonLabel());
                dialogBuilder.setNegativeButton(new EventSupplier(22), dataSource.negativeButtonLabel());
                DialogSpec dialogModel = dialogBuilder.build();
                ((CheckoutComponent) model).pager.showDialog(dialogModel);
                break;
            }
            case 4: {
                RideStateHolder rideStateHolder = rideState;
                PagerScreen screen = ((CheckoutComponent) model).pager;
                // The action pairs this callback with a PRIMARY-styled label, and the prompt shows
                // the settings' action message on the pager with a null first argument.
                EventSupplier callback = new EventSupplier(22);
                String actionLbl = rideStateHolder.getSettings().actionButtonLabel();
                ActionButton action = new ActionButton(
                        callback,
                        new ActionResult(actionLbl, ActionStyle.PRIMARY)
                );
                Prompts.show(null, rideStateHolder.getSettings().actionMessage(), action, screen);
                break;
            }
            // Any other event ordinal is ignored.
            default:
                break;
        }
    }

}
