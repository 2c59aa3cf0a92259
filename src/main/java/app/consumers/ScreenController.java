/*
 * Turns typed screen events into property changes on a per-screen model, and turns control input
 * back into action values, for whichever screen id the controller is built with. createModel
 * builds the screen's model and its properties, each from a setup object with its own kind number.
 * createBindings and createExtraBindings register those properties' clicks, values and streams
 * with the action each one sends. onEvent reads an event's enum type and payload, then writes
 * texts, visibility, loading and enabled flags, or shows dialogs on the model's tripStream. The
 * model field is the shared state: bindings and events only read properties that createModel
 * assigned, so the model must exist before either runs.
 */
package app.consumers;

import app.driver.flow.ScreenPresenter;

import ay.TitledText;

import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.c0_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.dd_2;

import app.misc.EmptyDataSource;

import app.ui.actions.LocationPermissionAction;
import app.ui.actions.AmountNotesAction;
import app.ui.actions.StripeOnboardingAction;
import app.ui.actions.TryItAction;
import app.ui.actions.ExitPromptAction;
import app.ui.actions.TimeSettingsAction;
import app.ui.actions.RecipientSearchAction;
import app.ui.actions.DriverHomeAction;

import app.api.PayoutError;
import app.api.ApiMoney;
import app.api.CommentError;
import app.api.ApiError;
import app.api.BlockReason;
import app.api.Reward;
import app.api.Suspension;
import app.api.SuspensionReason;
import app.api.AccountState;
import app.api.PaymentFailure;
import app.api.PlanLimits;
import app.api.Subscription;

import app.ui.events.AccountStatusEventType;
import app.ui.events.TimeCheckEventType;
import app.ui.events.DriverHomeEvent;
import app.ui.events.TimeCheckEvent;
import app.ui.events.SetTimeEventType;
import app.ui.events.SetTimeEvent;
import app.ui.events.AccountEditEvent;
import app.ui.events.ProfileEvent;
import app.ui.events.AmountScreenEvent;
import app.ui.events.PaymentRequestEvent;
import app.ui.events.PointState;
import app.ui.events.RoutePickerViewKey;
import app.ui.events.LocationEvent;
import app.ui.events.AmountNotesEventType;
import app.ui.events.TopUpEvent;
import app.ui.events.AmountNotesEvent;
import app.ui.events.TryItEventType;
import app.ui.events.TryItEvent;
import app.ui.events.StripeEventType;
import app.ui.events.StripeEvent;
import app.ui.events.SubscriptionInfo;
import app.ui.events.SubscriptionEventType;
import app.ui.events.SubscriptionEvent;
import app.ui.events.RecipientSearchEvent;
import app.ui.events.CorrectTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

import k.StringUtils;

import app.payment3.Rx;

import o9.Dialogs;
import dialogs.Alert;
import dialogs.AlertBuilder;
import dialogs.SelectionDialog;
import dialogactions.DialogAction;

import app.order3.EventFactory;
import app.order3.PromoType;

import app.chat.ArgBiFunction;

import ui.PropertyState;
import ui.PagerScreen;
import ui.RouteScreen;
import ui.AnimatedScreen;
import ui.ViewModelSubjects;
import ui.TextField2;

import view.binding.ProgressHost;

import wn.DragState;

import app.model.Money;
import app.model.Currency;

import z60.d0_2;

import app.money.MoneyMath;

/**
 * One class drives every screen; screenId picks the model built by createModel, the input bindings
 * from createBindings and the event handling in onEvent. Ids 0 to 15 and 17 have their own cases, and
 * every other id falls to the default branch, which is the top-up screen in all three switches.
 * The three switches must stay in step, because each case casts model and the incoming event to
 * that screen's own types, and a mismatch fails with ClassCastException.
 */
public final class ScreenController extends ry.BaseScreenController implements ui.ScreenView, RunnableCallback {
    /**
     * Set once, in the constructor. It picks the branch in createModel, createBindings and
     * onEvent, and it also picks createExtraBindings, where only 11 has a branch of its own and
     * every other id goes to the base class.
     */
    public final int screenId;

    public ScreenController(xk.ScreenContext context, int screenId) {
        super(context);
        // screenId is stored before model() is called. Any switch on screenId reached from that
        // call therefore sees the real id, not the field's default 0, which would select the
        // profile screen.
        this.screenId = screenId;
        model();
    }

    /**
     * Screen 7. Ordinal 0 carries a PlaceText, 1 a PointState and 2 a Boolean for the select button;
     * other ordinals are ignored.
     */
    private final void handleLocationEvent(app.bus.TypedEvent event) {
        app.bus.TypedEvent locationEvent = (LocationEvent) event;
        Enum type = locationEvent.type;
        Object payload = locationEvent.payload;
        // The ordinal decides how payload is cast: 2 reads a Boolean and 1 a PointState. Ordinal 0
        // reads a PlaceText and is handled at the bottom, once the nested ifs are skipped. Any
        // other ordinal reaches the plain return below without touching the model.
        int ordinal = ((RoutePickerViewKey) type).ordinal();
        ui.Presenter screenModel = model;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    PropertyState selectButton = ((app.trip.LocationModel) screenModel).selectButton;
                    Boolean enabled = (Boolean) payload;
                    // Only the select button's enabled flag changes; its visibility and text stay
                    // as createModel left them.
                    selectButton.enabled.update(enabled);
                    return;
                }
            } else {
                // IDLE empties the pin animation and WORKING shows the pin being dragged.
                int dragOrdinal = ((PointState) payload).ordinal();
                if (dragOrdinal == 0) {
                    ((app.trip.LocationModel) screenModel).pinAnimation.setValue(DragState.EMPTY);
                    return;
                }
                if (dragOrdinal == 1) {
                    ((app.trip.LocationModel) screenModel).pinAnimation.setValue(DragState.DRAGGING);
                    return;
                }
            }
            // Reached by any ordinal other than 0, 1 or 2, and by PointState ordinals other than 0
            // and 1, which leave the pin animation as it was.
            return;
        }
        app.money.PlaceText place = (app.money.PlaceText) payload;
        app.trip.LocationModel locationModel = (app.trip.LocationModel) screenModel;
        view.binding.ValueProperty titleLabel = locationModel.titleLabel;
        TextField2 subtitleLabel = locationModel.subtitleLabel;
        // The title is written to two places, titleLabel and contentView, but only titleLabel's
        // visibility depends on it. A title that isNotBlank rejects still lands in both values
        // while titleLabel is hidden.
        titleLabel.setValue(place.title);
        locationModel.titleLabel.setVisible(app.money.Utils.isNotBlank(place.title));
        locationModel.contentView.setValue(place.title);
        // The subtitle follows the same rule on its own. A place with a usable title and a
        // subtitle that isNotBlank rejects shows only the title line.
        subtitleLabel.setValue(place.subtitle);
        subtitleLabel.setVisible(app.money.Utils.isNotBlank(place.subtitle));
    }

    /**
     * Screen 8 events. Ordinal 0 sets the content loading state, 1 the amount field's currency, 2
     * the recipient labels and 3 the send button's enabled state. Ordinal 4 shows the like dialog
     * and 5 the payment failure dialog. Any other ordinal returns without change. The ordinals are
     * tested as a chain of nested ifs, so the deepest branch handles 5 and the outermost fallback
     * at the end handles 0.
     */
    private final void handleAmountNotesEvent(app.bus.TypedEvent event) {
        app.bus.TypedEvent amountEvent = (AmountNotesEvent) event;
        Enum type = amountEvent.type;
        Object payload = amountEvent.payload;
        int ordinal = ((AmountNotesEventType) type).ordinal();
        ui.Presenter screenModel = model;
        if (ordinal != 0) {
            // services and, below, icons are fields this class does not declare. They are copied
            // into locals for the branches that need texts, money formatting or icon lookup.
            app.session2.Services provider = services;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        app.icons.IconProvider iconResolver = icons;
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                return;
                            }
                            view.binding.DialogHost dialogs = ((qz.AmountNotesModel) screenModel).tripStream;
                            ArrayList actions = new ArrayList<>();
                            app.graphics.Icon icon = iconResolver.getIcon("PAYMENT_FAILED");
                            String title = strings().paymentFailedTitle();
                            PaymentFailure failure = (PaymentFailure) payload;
                            app.text.DriverStrings driverStrings = strings();
                            int failureOrdinal = failure.ordinal();
                            // Maps the failure ordinal to a message: 1 declined, 2 insufficient
                            // funds, 3 expired card, 4 authentication. Any constant outside 1 to
                            // 4, ordinal 0 included, shows the enum's toString instead of a
                            // localized text.
                            String message = failureOrdinal != 1
                                    ? failureOrdinal != 2 ? failureOrdinal != 3 ? failureOrdinal != 4 ? failure.toString() : driverStrings.paymentFailureAuthentication() : driverStrings.paymentFailureExpiredCard()
                                    : driverStrings.paymentFailureInsufficientFunds() : driverStrings.paymentFailureDeclined();
                            // Close sends EventSupplier kind 22. That kind backs most of the plain
                            // close, cancel and dismiss buttons built in this class.
                            app.order2.EventSupplier dismiss = new app.order2.EventSupplier(22);
                            String closeText = provider.texts().close();
                            app.dialog.ActionStyle style = app.dialog.ActionStyle.SECONDARY;
                            app.dialog.ActionResult button = new app.dialog.ActionResult(closeText, style);
                            actions.add(new DialogAction(dismiss, button));
                            // SelectionDialog needs at least one action. The close action added
                            // just above keeps this list at size 1, so the throw is not reached on
                            // this path.
                            if (actions.size() == 0) {
                                throw new RuntimeException("SelectionDialog should have at least one action to select");
                            }
                            // The dialog is shown on tripStream. createBindings adds that host's
                            // events for screen 8, so the dialog's result is delivered together
                            // with the screen's other input.
                            dialogs.show(new SelectionDialog(icon, title, message, null, actions, null));
                            return;
                        }
                        // Ordinal 4: the payload is a LikePayload whose amount is read as Money
                        // and whose message is read as TitledText. Both casts throw
                        // ClassCastException if the sender puts anything else there.
                        ap.LikePayload like = (ap.LikePayload) payload;
                        view.binding.DialogHost dialogs = ((qz.AmountNotesModel) screenModel).tripStream;
                        ArrayList actions = new ArrayList<>();
                        app.graphics.Icon icon = iconResolver.getIcon("LIKE");
                        // The title is two lines joined by a carriage return and line feed: the
                        // like title, then the amount as provider.money() formats it. The message
                        // is built the same way, with the TitledText's title over its text.
                        String title = StringUtils.concat(strings().likeTitle(), "\r\n", provider.money().format((Money) like.amount));
                        TitledText text = (TitledText) like.message;
                        String message = StringUtils.concat(text.title, "\r\n", text.text);
                        // OK sends EventFactory kind 3, not the dismiss kind 22 used by the
                        // failure dialog, so accepting the like gives a result of its own.
                        EventFactory onOk = new EventFactory(3);
                        String okText = provider.texts().ok();
                        app.dialog.ActionStyle style = app.dialog.ActionStyle.PRIMARY;
                        app.dialog.ActionResult button = new app.dialog.ActionResult(okText, style);
                        actions.add(new DialogAction(onOk, button));
                        if (actions.size() == 0) {
                            throw new RuntimeException("SelectionDialog should have at least one action to select");
                        }
                        dialogs.show(new SelectionDialog(icon, title, message, null, actions, null));
                        return;
                    }
                    // Ordinal 3: the Boolean payload becomes the send button's enabled state
                    // exactly as sent.
                    PropertyState sendButton = ((qz.AmountNotesModel) screenModel).sendButton;
                    Boolean enabled = (Boolean) payload;
                    sendButton.enabled.update(enabled);
                    return;
                }
                // Ordinal 2: the recipient's TitledText fills both labels, its title on
                // recipientLabel and its text on recipientDetailsLabel. Neither label's visibility
                // changes.
                TitledText recipient = (TitledText) payload;
                qz.AmountNotesModel amountModel = (qz.AmountNotesModel) screenModel;
                amountModel.recipientLabel.setValue(recipient.title);
                amountModel.recipientDetailsLabel.setValue(recipient.text);
                return;
            }
            // Ordinal 1: the currency is stored on the amount field and then used twice. It goes
            // into the hint text, and into a zero Money whose plain format becomes the
            // placeholder.
            Currency currency = (Currency) payload;
            qz.AmountNotesModel amountModel = (qz.AmountNotesModel) screenModel;
            RouteScreen amountField = amountModel.amountField;
            amountField.currency = currency;
            app.text.DriverStrings driverStrings = strings();
            int scale = MoneyMath.ZERO;
            // A null currency passes null into amountInCurrency instead of a currency text, and
            // the zero placeholder below is then built with a null currency.
            amountField.setHint(driverStrings.amountInCurrency(currency == null ? null : currency.toString()));
            view.binding.FormScreen input = amountModel.amountField;
            provider.money();
            // The placeholder shows zero in the chosen currency: new Money(0, currency) in
            // whatever form formatPlain gives for zero units.
            String zero = app.format.MoneyFormatter.formatPlain(new Money(Long.valueOf(0L), currency));
            input.placeholder.update(zero);
            return;
        }
        // Ordinal 0: the Boolean payload sets the content view's loading flag.
        PropertyState content = ((qz.AmountNotesModel) screenModel).contentView;
        Boolean loading = (Boolean) payload;
        content.loading.update(loading);
    }

    /**
     * Screen 10 events. Ordinal 0 carries a Boolean that selects the connected or not-connected
     * texts. Ordinal 1 carries a Boolean that shows or hides the progress overlay. Ordinal 2 shows
     * the error dialog. Other ordinals return unchanged.
     */
    private final void handleDriveAction(app.bus.TypedEvent event) {
        app.bus.TypedEvent stripeEvent = (StripeEvent) event;
        Enum type = stripeEvent.type;
        Object payload = stripeEvent.payload;
        int ordinal = ((StripeEventType) type).ordinal();
        ui.Presenter screenModel = model;
        if (ordinal != 0) {
            app.session2.Services provider = services;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                ui.TripStream dialogs = ((sz.StripeModel) screenModel).tripStream;
                // Closing the error dialog sends EventFactory kind 5. Dialogs.showMessage gets the
                // error title and message, that single action, and tripStream as the host.
                EventFactory onClose = new EventFactory(5);
                String closeText = provider.texts().close();
                DialogAction action = new DialogAction(onClose, new app.dialog.ActionResult(closeText, app.dialog.ActionStyle.PRIMARY));
                Dialogs.showMessage(strings().stripeErrorTitle(), strings().stripeErrorMessage(), action, dialogs);
                return;
            }
            // The Boolean is unboxed here, so a null payload on ordinal 1 throws
            // NullPointerException. True shows a ProgressMessage built from the shared texts;
            // false hides the overlay.
            if ((Boolean) payload) {
                ProgressHost progress = ((sz.StripeModel) screenModel).progress;
                strings.DataSource texts = provider.texts();
                progress.show(new app.binding.ProgressMessage(texts, 1));
                return;
            }
            ((sz.StripeModel) screenModel).progress.hide();
            return;
        }
        // Ordinal 0 also unboxes, so its payload must be non-null. Both branches write the same
        // four properties, so whichever state arrives last decides the whole screen. Connected
        // shows the note and the already-have button and labels the main button continue; not
        // connected hides both and labels it connect.
        boolean connected = (Boolean) payload;
        app.text.DriverStrings driverStrings = strings();
        if (connected) {
            sz.StripeModel stripeModel = (sz.StripeModel) screenModel;
            stripeModel.messageLabel.setValue(driverStrings.stripeConnectedMessage());
            stripeModel.noteLabel.setVisible(true);
            stripeModel.stripeButton.setValue(driverStrings.stripeContinueLabel());
            stripeModel.alreadyHaveButton.setVisible(true);
            return;
        }
        sz.StripeModel stripeModel = (sz.StripeModel) screenModel;
        stripeModel.messageLabel.setValue(driverStrings.stripeNotConnectedMessage());
        stripeModel.noteLabel.setVisible(false);
        stripeModel.stripeButton.setValue(driverStrings.stripeConnectLabel());
        stripeModel.alreadyHaveButton.setVisible(false);
    }

    /**
     * Screen 12. Only SHOW_SUBSCRIPTION_INFO is handled; any other SubscriptionEventType is
     * ignored. The Subscription may carry a current plan, a next plan, both or neither. Each of
     * the two plan panels, their trip counters and their limit lists is set from that, so one
     * event redraws the whole screen.
     */
    private final void handleSubscriptionInfo(app.bus.TypedEvent event) {
        app.bus.TypedEvent subscriptionEvent = (SubscriptionEvent) event;
        if (subscriptionEvent.type == SubscriptionEventType.SHOW_SUBSCRIPTION_INFO) {
            SubscriptionInfo info = (SubscriptionInfo) subscriptionEvent.payload;
            Subscription subscription = info.subscription;
            Integer nextTrips = info.nextTrips;
            Integer currentTrips = info.currentTrips;
            boolean hasCurrent;
            // hasCurrent and hasNext test only the plan references. The trip counts are checked
            // separately, so a plan can be shown without its counter.
            if (subscription.current != null) {
                hasCurrent = true;
            } else {
                hasCurrent = false;
            }
            boolean hasNext;
            if (subscription.next != null) {
                hasNext = true;
            } else {
                hasNext = false;
            }
            boolean hasAny = hasCurrent || hasNext;
            tz.SubscriptionModel subscriptionModel = (tz.SubscriptionModel) model;
            PropertyState noPlanLabel = subscriptionModel.noPlanLabel;
            TextField2 nextTripsLabel = subscriptionModel.nextTripsLabel;
            TextField2 currentTripsLabel = subscriptionModel.currentTripsLabel;
            // With neither plan, only the no-plan label shows. For example, current null and next
            // set gives: noPlanLabel hidden, current panel hidden, next panel shown.
            noPlanLabel.setVisible(!hasAny);
            subscriptionModel.currentPlanPanel.setVisible(hasCurrent);
            // The counter text is written only when a count exists, but its visibility is set
            // either way. A null count hides the label and leaves its old text in place.
            if (currentTrips != null) {
                currentTripsLabel.setValue(strings().countLabel(String.valueOf(currentTrips)));
            }
            currentTripsLabel.setVisible(currentTrips != null);
            ViewModelSubjects currentLimitList = subscriptionModel.currentLimitList;
            List currentRows;
            if (hasCurrent) {
                PlanLimits limits = subscription.current;
                long date = subscription.date;
                Integer extraTrips = subscription.extraTrips;
                // The current plan's rows start with the common rows from buildLimitRows. Up to
                // two more are appended to the same mutable list: extra trips when the count is
                // above 0, and a LimitDays row built from subscription.date when the plan has a
                // trip cap. Example: positive duration, tripCap set, commission null and
                // extraTrips 3 give four rows in this order: days, trip cap, extra trips, date.
                ArrayList rows = buildLimitRows(limits);
                currentRows = rows;
                if (extraTrips != null && extraTrips.intValue() > 0) {
                    rows.add(new tz.LimitRow(new tz.LimitLabel(this, 4), new app.driver.factory.CountSupplier(10, this, extraTrips)));
                }
                if (limits.tripCap != null) {
                    rows.add(new tz.LimitRow(new tz.LimitLabel(this, 5), new tz.LimitDays(this, date, 1)));
                }
            } else {
                // Collections.EMPTY_LIST is immutable and shared. It is passed straight to
                // setValue and nothing is ever added to it.
                currentRows = Collections.EMPTY_LIST;
            }
            currentLimitList.setValue(currentRows);
            subscriptionModel.nextPlanPanel.setVisible(hasNext);
            view.binding.ValueProperty nextPlanDateLabel = subscriptionModel.nextPlanDateLabel;
            String nextPlanDate;
            // The next plan's start text formats subscription.date with dateFormat from
            // services.dates(). That is the same field the current plan's date row uses. Without a
            // next plan, the label's value is set to null.
            if (hasNext) {
                app.text.DriverStrings driverStrings = strings();
                app.format.DateFormats dates = services.dates();
                long date = subscription.date;
                nextPlanDate = driverStrings.nextPlanStarts(dates.dateFormat.format(Long.valueOf(date)));
            } else {
                nextPlanDate = null;
            }
            nextPlanDateLabel.setValue(nextPlanDate);
            // The next counter shows only when there is both a next plan and a count; a count sent
            // without a next plan stays hidden.
            if (hasNext && nextTrips != null) {
                nextTripsLabel.setValue(strings().countLabel(String.valueOf(nextTrips)));
            }
            nextTripsLabel.setVisible(hasNext && nextTrips != null);
            ViewModelSubjects nextLimitList = subscriptionModel.nextLimitList;
            List nextRows;
            if (hasNext) {
                PlanLimits limits = subscription.next;
                // The next plan gets the common rows plus one row pairing LimitLabel kind 1 with
                // LimitValue kind 0. No extra-trips or date row is added for it.
                ArrayList rows = buildLimitRows(limits);
                nextRows = rows;
                rows.add(new tz.LimitRow(new tz.LimitLabel(this, 1), new tz.LimitValue(this, limits, 0)));
            } else {
                nextRows = Collections.EMPTY_LIST;
            }
            nextLimitList.setValue(nextRows);
        }
    }

    /**
     * Screen 13 events. Ordinal 0 carries a URL String, turned into a media source for mediaView.
     * Ordinal 1 carries a PromoType, which picks the title and the message. Any other ordinal is
     * ignored.
     */
    private final void handleWalletAction(app.bus.TypedEvent event) {
        app.bus.TypedEvent tryItEvent = (TryItEvent) event;
        Enum type = tryItEvent.type;
        Object payload = tryItEvent.payload;
        int ordinal = ((TryItEventType) type).ordinal();
        ui.Presenter screenModel = model;
        if (ordinal != 0) {
            if (ordinal == 1) {
                // PromoType ordinal 0 selects the bonus texts and 1 the referral texts. Title and
                // message are chosen by two separate ordinal tests, and any other ordinal leaves
                // both labels as they were.
                PromoType promoType = (PromoType) payload;
                int titleOrdinal = promoType.ordinal();
                if (titleOrdinal != 0) {
                    if (titleOrdinal == 1) {
                        ((uy.TryItModel) screenModel).titleLabel.setValue(strings().referralPromoTitle());
                    }
                } else {
                    ((uy.TryItModel) screenModel).titleLabel.setValue(strings().bonusPromoTitle());
                }
                int messageOrdinal = promoType.ordinal();
                if (messageOrdinal == 0) {
                    ((uy.TryItModel) screenModel).messageLabel.setValue(strings().bonusPromoMessage());
                    return;
                }
                if (messageOrdinal == 1) {
                    ((uy.TryItModel) screenModel).messageLabel.setValue(strings().referralPromoMessage());
                    return;
                }
            }
            return;
        }
        // Ordinal 0: the payload is cast to String, passed to fk.MediaSource.fromUrl, and the
        // result becomes mediaView's value.
        fk.MediaSource media = fk.MediaSource.fromUrl((String) payload);
        ((uy.TryItModel) screenModel).mediaView.setValue(media);
    }

    /**
     * Screen 14. Ordinal 0 is the time source, 1 the server time, 2 the device time text, 3 the
     * zone name, 4 the loading flag and 5 the time settings; others are ignored. sourceText starts null
     * and is assigned only in branch 0, so branch 3 uses it as a plain null.
     */
    private final void handleScheduleAction(app.bus.TypedEvent event) {
        app.bus.TypedEvent timeEvent = (TimeCheckEvent) event;
        Enum type = timeEvent.type;
        Object payload = timeEvent.payload;
        int ordinal = ((TimeCheckEventType) type).ordinal();
        // present is never reassigned, so each ternary that uses it reduces to a plain non-null
        // test on the payload.
        String sourceText = null;
        ui.Presenter screenModel = model;
        boolean present = true;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                return;
                            }
                            // Ordinal 5 ignores the payload and hands ActionConsumer kind 17 to
                            // navigator().ifPresent. Nothing else on the screen changes.
                            navigator().ifPresent(new app.binding.ActionConsumer(17));
                            return;
                        }
                        Boolean loading = (Boolean) payload;
                        boolean isLoading = loading;
                        uz.TimeCheckModel timeModel = (uz.TimeCheckModel) screenModel;
                        // While loading, the toolbar button shows its loading state and the verify
                        // button stops taking clicks. False reverses both, so verify cannot be
                        // tapped again during a check.
                        timeModel.toolbarButton.loading.update(loading);
                        timeModel.verifyButton.setClickable(!isLoading);
                        return;
                    }
                    String zoneName = (String) payload;
                    uz.TimeCheckModel timeModel = (uz.TimeCheckModel) screenModel;
                    // A null zone name hides the time zone label; a non-null one shows it with the
                    // timeZoneLabel text built from the name.
                    timeModel.timeZoneLabel.setVisible(zoneName == null ? false : present);
                    timeModel.timeZoneLabel.setValue(zoneName != null ? strings().timeZoneLabel(zoneName) : sourceText);
                    return;
                }
                ((uz.TimeCheckModel) screenModel).deviceTimeLabel.setValue(strings().deviceTimeLabel((String) payload));
                return;
            }
            CorrectTime serverTime = (CorrectTime) payload;
            TextField2 serverTimeLabel = ((uz.TimeCheckModel) screenModel).contentView;
            // Visibility depends on serverTime alone: null hides the label, and its text is then
            // cleared at the end of this branch.
            serverTimeLabel.setVisible(serverTime == null ? false : present);
            if (serverTime != null) {
                app.format.DateFormats dates = services.dates();
                long time = serverTime.time;
                // TimeZone.getAvailableIDs takes a raw offset in milliseconds and returns the zone
                // IDs with that offset. The first ID is used to print the server time in the
                // server's zone. For example, an offset of 3,600,000 ms matches zones one hour
                // ahead of UTC, and the time is formatted in whichever of them the platform lists
                // first.
                String[] availableIDs = TimeZone.getAvailableIDs((int) serverTime.offset);
                String formatted;
                if (availableIDs.length > 0) {
                    // timeFormat belongs to the DateFormats from services. Its zone is saved,
                    // swapped for this one format call, then restored; without the restore, every
                    // later use of that formatter would print in the server's zone.
                    TimeZone timeZone = dates.timeFormat.getTimeZone();
                    dates.timeFormat.setTimeZone(TimeZone.getTimeZone(availableIDs[0]));
                    formatted = dates.timeFormat.format(Long.valueOf(time));
                    dates.timeFormat.setTimeZone(timeZone);
                } else {
                    // When no zone has that offset, the time is formatted with the formatter's
                    // current zone, unchanged.
                    formatted = dates.timeFormat.format(Long.valueOf(time));
                }
                serverTimeLabel.setValue(strings().serverTimeLabel(formatted));
                return;
            }
            serverTimeLabel.setValue(null);
            return;
        }
        // Ordinal 0: the time source kind. Kind 0 gives the automatic text and 1 the manual text.
        // Any other kind, or a null payload, writes null to the header view.
        commands.IncorrectTimeKind source = (commands.IncorrectTimeKind) payload;
        view.binding.ValueProperty sourceLabel = ((uz.TimeCheckModel) screenModel).headerView;
        if (source != null) {
            int sourceOrdinal = source.ordinal();
            if (sourceOrdinal != 0) {
                if (sourceOrdinal == 1) {
                    sourceText = strings().timeSourceManual();
                }
            } else {
                sourceText = strings().timeSourceAutomatic();
            }
        }
        sourceLabel.setValue(sourceText);
    }

    /**
     * Screen 15 acts only on ENABLE_SET_TIME, whose Boolean becomes the set-time button's enabled
     * state; every other SetTimeEventType is ignored.
     */
    private final void handleTimeSetAction(app.bus.TypedEvent event) {
        app.bus.TypedEvent setTimeEvent = (SetTimeEvent) event;
        if (setTimeEvent.type == SetTimeEventType.ENABLE_SET_TIME) {
            PropertyState setTimeButton = ((vz.SetTimeModel) model).setTimeButton;
            Boolean enabled = (Boolean) setTimeEvent.payload;
            setTimeButton.enabled.update(enabled);
        }
    }

    /**
     * Each case wraps this controller in a BindingBuilder with that screen's own action factory.
     * It registers the model's controls with the action each one sends and returns the built
     * result. The casts and field names must match what createModel assigned for the same
     * screenId, because every field read here has to be set by then.
     */
    @Override
    public final m60.m createBindings() {
        switch (screenId) {
            case 0:
                {
                    // Screen 0, profile editing. Both the photo image and the photo button send
                    // EDIT_IMAGE, so tapping either gives the same action.
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new SwitchBiFunction(0));
                    DriverScreenState profileModel = (DriverScreenState) model;
                    builder.bindClick(profileModel.screenState, app.ui.actions.ProfileEditAction.EXIT);
                    builder.bindClick(profileModel.toolbarButton, app.ui.actions.ProfileEditAction.SAVE);
                    ui.ImageField photoImage = profileModel.photoImage;
                    app.ui.actions.ProfileEditAction editImage = app.ui.actions.ProfileEditAction.EDIT_IMAGE;
                    builder.bindClick(photoImage, editImage);
                    builder.bindClick(profileModel.photoButton, editImage);
                    builder.bindValue(profileModel.nameField, app.ui.actions.ProfileEditAction.NAME_CHANGED);
                    TextField2 licenseField = profileModel.licenseField;
                    // Besides LICENSE_CHANGED, the license field is bound with a DispatchRunnable
                    // of kind 0 through bindText.
                    DispatchRunnable onLicenseChanged = new DispatchRunnable(this, 0);
                    builder.bindText(licenseField, app.ui.actions.ProfileEditAction.LICENSE_CHANGED, onLicenseChanged);
                    // Results from the dialogs onEvent case 0 shows on tripStream (photo source
                    // chooser, permission and error dialogs) are added to the same build.
                    builder.add(profileModel.tripStream.events);
                    return builder.build();
                }
            case 1:
                {
                    // Screen 1, levels: only exit and the about-page link are bound; the level
                    // list itself is given no action.
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new SwitchBiFunction(7));
                    ScreenPresenter levelsModel = (bz.LevelsModel) model;
                    builder.bindClick(levelsModel.screenState, app.ui.actions.AboutAction.EXIT);
                    builder.bindClick(levelsModel.tripState, app.ui.actions.AboutAction.OPEN_ABOUT_PAGE);
                    return builder.build();
                }
            case 2:
                {
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new SwitchBiFunction(10));
                    // Screen 2, driver home. The three map switches and the online status control
                    // (contentView) are bound with bindValue and the buttons with bindClick.
                    // Message list clicks are mapped by HomeItemSetup kind 4 before
                    // SHOW_MESSAGE_DETAILS.
                    app.wiring.DriverComponents homeModel = (app.wiring.DriverComponents) model;
                    builder.bindClick(homeModel.toolbarButton, DriverHomeAction.EXIT);
                    m70.h_2 messageClicks = homeModel.messageList.itemClicks;
                    app.wiring.HomeItemSetup messageMapper = new app.wiring.HomeItemSetup(4);
                    builder.bindStream(messageClicks, DriverHomeAction.SHOW_MESSAGE_DETAILS, messageMapper);
                    builder.bindValue(homeModel.heatmapSwitch, DriverHomeAction.REQUEST_HEATMAP_UPDATES);
                    builder.bindValue(homeModel.driversSwitch, DriverHomeAction.REQUEST_DRIVERS_UPDATES);
                    builder.bindValue(homeModel.contentView, DriverHomeAction.SWITCH_DRIVER_STATUS);
                    builder.bindClick(homeModel.backToTripButton, DriverHomeAction.BACK_TO_TRIP);
                    builder.bindValue(homeModel.trafficSwitch, DriverHomeAction.SWITCH_TRAFFIC_STATE);
                    ui.ButtonField driveMeHomeSetupButton = homeModel.driveMeHomeSetupButton;
                    DriverHomeAction openDriveMeHome = DriverHomeAction.OPEN_DRIVE_ME_HOME_SCREEN;
                    // The setup button and the drive button both send OPEN_DRIVE_ME_HOME_SCREEN.
                    // While the panel is available, onEvent case 16 shows exactly one of them.
                    builder.bindClick(driveMeHomeSetupButton, openDriveMeHome);
                    builder.bindClick(homeModel.driveMeHomeButton, openDriveMeHome);
                    builder.bindClick(homeModel.sosButton, DriverHomeAction.SOS_REQUESTED);
                    builder.bindClick(homeModel.workingRadiusButton, DriverHomeAction.SHOW_WORKING_RADIUS);
                    builder.bindClick(homeModel.scheduledJobsButton, DriverHomeAction.SHOW_SCHEDULED_JOBS);
                    builder.bindClick(homeModel.walletButton, DriverHomeAction.SHOW_WALLET);
                    builder.add(homeModel.tripStream.events);
                    return builder.build();
                }
            case 3:
                {
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new SwitchBiFunction(21));
                    app.driver.state.PaymentRequestModel paymentModel = (app.driver.state.PaymentRequestModel) model;
                    builder.bindClick(paymentModel.screenState, app.ui.actions.AmountConfirmAction.EXIT);
                    RouteScreen amountField = paymentModel.amountField;
                    // Screen 3, payment request. The amount field's changes are not bound with
                    // bindStream. They are wrapped with a ValueConsumer around AmountWatcher kind
                    // 0, then mapped by a BindingMapper tied to this builder, and the result is
                    // added as a raw stream.
                    app.driver.state.AmountWatcher watcher = new app.driver.state.AmountWatcher(this, 0);
                    m60.m changes = amountField.valueChanges();
                    pu.ValueConsumer consumer = new pu.ValueConsumer(watcher, 8);
                    p60.f_2 emptyConsumer = r60.f_2.d;
                    r60.c_2 emptyAction = r60.f_2.c;
                    m60.m observed = Rx.wrap(new z60.s_2(changes, consumer, emptyConsumer, emptyAction));
                    app.driver.flow.BindingMapper mapper = new app.driver.flow.BindingMapper(builder, 2);
                    builder.add(Rx.wrap(new d0_2(observed, mapper, 3)));
                    builder.bindClick(paymentModel.confirmButton, app.ui.actions.AmountConfirmAction.CONFIRM);
                    builder.add(paymentModel.tripStream.events);
                    return builder.build();
                }
            case 4:
                {
                    // Screen 4, recipient search. The query field uses bindQuery, and list clicks
                    // pass through SearchFieldSetup kind 18 before SELECT_RECIPIENT.
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new app.factory2.SearchActionFactory(4));
                    kz.RecipientSearchModel searchModel = (kz.RecipientSearchModel) model;
                    builder.bindClick(searchModel.screenState, RecipientSearchAction.EXIT);
                    builder.bindClick(searchModel.searchTypeButton, RecipientSearchAction.CHANGE_SEARCH_TYPE);
                    builder.bindClick(searchModel.contactsButton, RecipientSearchAction.SET_PHONE_FROM_CONTACTS);
                    builder.bindQuery(searchModel.queryField, RecipientSearchAction.CHANGE_SEARCH_QUERY);
                    m70.h_2 recipientClicks = searchModel.recipientList.itemClicks;
                    ks.SearchFieldSetup recipientMapper = new ks.SearchFieldSetup(18);
                    builder.bindStream(recipientClicks, RecipientSearchAction.SELECT_RECIPIENT, recipientMapper);
                    builder.add(searchModel.tripStream.events);
                    return builder.build();
                }
            case 5:
                {
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new app.factory2.SearchActionFactory(7));
                    // Screen 5, account status: four buttons and no dialog stream. onEvent case 5
                    // changes only labels, loading and progress.
                    lz.AccountStatusModel statusModel = (lz.AccountStatusModel) model;
                    builder.bindClick(statusModel.screenState, app.ui.actions.ProfileAction.EXIT);
                    builder.bindClick(statusModel.tripState, app.ui.actions.ProfileAction.LOGOUT);
                    builder.bindClick(statusModel.confirmButton, app.ui.actions.ProfileAction.CONFIRM);
                    builder.bindClick(statusModel.contactButton, app.ui.actions.ProfileAction.CONTACT);
                    return builder.build();
                }
            case 6:
                {
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new app.factory2.SearchActionFactory(10));
                    // Screen 6, comment: exit, send, and changes to the comment text.
                    mz.CommentModel commentModel = (mz.CommentModel) model;
                    builder.bindClick(commentModel.screenState, app.ui.actions.FeedbackAction.EXIT);
                    builder.bindClick(commentModel.sendButton, app.ui.actions.FeedbackAction.SEND);
                    builder.bindValue(commentModel.commentField, app.ui.actions.FeedbackAction.COMMENT_CHANGED);
                    return builder.build();
                }
            case 7:
                {
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new ArgBiFunction(19));
                    // Screen 7, location: close and select clicks. The select button's enabled
                    // state comes from ordinal 2 in handleLocationEvent.
                    app.trip.LocationModel locationModel = (app.trip.LocationModel) model;
                    builder.bindClick(locationModel.closeButton, LocationPermissionAction.EXIT);
                    builder.bindClick(locationModel.selectButton, LocationPermissionAction.SELECT);
                    builder.add(locationModel.tripStream.events);
                    return builder.build();
                }
            case 8:
                {
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new ArgBiFunction(22));
                    // Screen 8: amount changes are mapped by AmountMapper kind 11 before
                    // CHANGE_AMOUNT, the same mapper kind the default top-up screen uses.
                    qz.AmountNotesModel amountModel = (qz.AmountNotesModel) model;
                    builder.bindClick(amountModel.screenState, AmountNotesAction.EXIT);
                    m60.m amountChanges = amountModel.amountField.valueChanges();
                    app.order2.AmountMapper amountMapper = new app.order2.AmountMapper(11);
                    builder.bindStream(amountChanges, AmountNotesAction.CHANGE_AMOUNT, amountMapper);
                    builder.bindValue(amountModel.notesField, AmountNotesAction.CHANGE_NOTES);
                    builder.bindClick(amountModel.sendButton, AmountNotesAction.SEND);
                    builder.add(amountModel.tripStream.events);
                    return builder.build();
                }
            case 9:
                {
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new query.filter.BinaryFactory(4));
                    // Screen 9 binds only exit.
                    builder.bindClick(((sy.InfoModel) model).screenState, app.ui.actions.ExitAction.EXIT);
                    return builder.build();
                }
            case 10:
                {
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new query.filter.BinaryFactory(5));
                    // Screen 10: besides exit, the main button sends GO_TO_STRIPE and the
                    // already-have button CONFIRM_ALREADY_HAVE. handleDriveAction shows the
                    // already-have button only in the connected state.
                    sz.StripeModel stripeModel = (sz.StripeModel) model;
                    builder.bindClick(stripeModel.screenState, StripeOnboardingAction.EXIT);
                    builder.bindClick(stripeModel.stripeButton, StripeOnboardingAction.GO_TO_STRIPE);
                    builder.bindClick(stripeModel.alreadyHaveButton, StripeOnboardingAction.CONFIRM_ALREADY_HAVE);
                    builder.add(stripeModel.tripStream.events);
                    return builder.build();
                }
            case 11:
                // Screen 11 builds no BindingBuilder here; its input streams are assembled in
                // createExtraBindings.
                return Rx.wrap(z60.y_2.a);
            case 12:
                {
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new query.filter.BinaryFactory(9));
                    // Screen 12 offers no input besides exit.
                    builder.bindClick(((tz.SubscriptionModel) model).screenState, ExitPromptAction.EXIT);
                    return builder.build();
                }
            case 13:
                {
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new query.filter.BinaryFactory(10));
                    uy.TryItModel tryItModel = (uy.TryItModel) model;
                    // Screen 13: exit and TRY_IT.
                    builder.bindClick(tryItModel.screenState, TryItAction.EXIT);
                    builder.bindClick(tryItModel.tryButton, TryItAction.TRY_IT);
                    return builder.build();
                }
            case 14:
                {
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new query.filter.BinaryFactory(11));
                    uz.TimeCheckModel timeModel = (uz.TimeCheckModel) model;
                    // Screen 14 binds the settings and verify buttons. Verify stops taking clicks
                    // while handleScheduleAction reports loading.
                    builder.bindClick(timeModel.settingsButton, TimeSettingsAction.OPEN_TIME_SETTINGS);
                    builder.bindClick(timeModel.verifyButton, TimeSettingsAction.VERIFY_TIME);
                    return builder.build();
                }
            case 15:
                {
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new query.filter.BinaryFactory(15));
                    vz.SetTimeModel setTimeModel = (vz.SetTimeModel) model;
                    builder.bindClick(setTimeModel.screenState, app.ui.actions.TimeChangeAction.EXIT);
                    m70.h_2 timeChanges = setTimeModel.timePicker.timeChanges;
                    // Screen 15: time picker changes go through TimeMapper kind 0 before
                    // TIME_CHANGED, and the set-time button is enabled from handleTimeSetAction.
                    vz.TimeMapper timeMapper = new vz.TimeMapper(this, 0);
                    builder.bindStream(timeChanges, app.ui.actions.TimeChangeAction.TIME_CHANGED, timeMapper);
                    builder.bindClick(setTimeModel.setTimeButton, app.ui.actions.TimeChangeAction.SET_TIME);
                    return builder.build();
                }
            case 17:
                {
                    // The working radius screen: each step button relay and the exit and save
                    // buttons send one WorkingRadiusAction.
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new query.filter.BinaryFactory(28));
                    app.radius.presenter.WorkingRadiusState radiusModel = (app.radius.presenter.WorkingRadiusState) model;
                    builder.bindClick(radiusModel.startIncreasingRelay, app.ui.actions.WorkingRadiusAction.START_INCREASING_WORKING_RADIUS);
                    builder.bindClick(radiusModel.stopIncreasingRelay, app.ui.actions.WorkingRadiusAction.STOP_INCREASING_WORKING_RADIUS);
                    builder.bindClick(radiusModel.startDecreasingRelay, app.ui.actions.WorkingRadiusAction.START_DECREASING_WORKING_RADIUS);
                    builder.bindClick(radiusModel.stopDecreasingRelay, app.ui.actions.WorkingRadiusAction.STOP_DECREASING_WORKING_RADIUS);
                    builder.bindClick(radiusModel.exitSubject, app.ui.actions.WorkingRadiusAction.EXIT);
                    builder.bindClick(radiusModel.saveSubject, app.ui.actions.WorkingRadiusAction.SAVE_WORKING_RADIUS);
                    return builder.build();
                }
            default:
                {
                    // Default top-up screen: amount changes are mapped by AmountMapper kind 11, as
                    // on screen 8, plus exit and done.
                    app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this, new query.filter.BinaryFactory(27));
                    zy.TopUpModel topUpModel = (zy.TopUpModel) model;
                    builder.bindClick(topUpModel.screenState, app.ui.actions.AmountDoneAction.EXIT);
                    m60.m amountChanges = topUpModel.amountField.valueChanges();
                    app.order2.AmountMapper amountMapper = new app.order2.AmountMapper(11);
                    builder.bindStream(amountChanges, app.ui.actions.AmountDoneAction.CHANGE_AMOUNT, amountMapper);
                    builder.bindClick(topUpModel.doneButton, app.ui.actions.AmountDoneAction.DONE);
                    return builder.build();
                }
        }
    }

    /**
     * Each case constructs the screen's model with this controller, then creates its properties,
     * each passed its own setup object and kind number. Every field that createBindings or onEvent
     * later reads for the same screenId has to be assigned here.
     */
    @Override
    public final ui.Presenter createModel() {
        switch (screenId) {
            case 0:
                {
                    // Screen 0: the name and license fields come from the model's textField
                    // helper, not a TextField2 constructor. onEvent case 0 enables or disables
                    // them together with the save and photo controls.
                    DriverScreenState profileModel = new DriverScreenState(this);
                    SwitchFunction titleSetup = new SwitchFunction(0);
                    profileModel.titleLabel = new TextField2(profileModel, titleSetup);
                    SwitchFunction photoSetup = new SwitchFunction(1);
                    profileModel.photoImage = new ui.ImageField(profileModel, photoSetup);
                    SwitchFunction photoButtonSetup = new SwitchFunction(2);
                    profileModel.photoButton = new ui.ButtonField(profileModel, photoButtonSetup);
                    profileModel.nameField = profileModel.textField(new SwitchFunction(3));
                    profileModel.licenseField = profileModel.textField(new SwitchFunction(4));
                    return profileModel;
                }
            case 1:
                {
                    bz.LevelsModel levelsModel = new bz.LevelsModel(this);
                    // Screen 1 needs only the level list; onEvent case 1 fills it and scrolls it
                    // to the current level.
                    app.booking.screen.LevelFunctions listSetup = new app.booking.screen.LevelFunctions(10);
                    levelsModel.levelList = new ViewModelSubjects(levelsModel, listSetup);
                    return levelsModel;
                }
            case 2:
                {
                    // Screen 2, the largest model. It sets the fields named in createBindings case
                    // 2 and in onEvent case 2, using a mix of HomeFieldSetup and HomeItemSetup
                    // kinds.
                    app.wiring.DriverComponents homeModel = new app.wiring.DriverComponents(this);
                    app.binding.HomeFieldSetup closeSetup = new app.binding.HomeFieldSetup(6);
                    homeModel.closeButton = new PropertyState(homeModel, closeSetup);
                    app.binding.HomeFieldSetup toolbarSetup = new app.binding.HomeFieldSetup(8);
                    homeModel.toolbarButton = new ui.ButtonField(homeModel, toolbarSetup);
                    app.binding.HomeFieldSetup headerSetup = new app.binding.HomeFieldSetup(18);
                    homeModel.headerView = new PropertyState(homeModel, headerSetup);
                    // contentView and the three map switches are made by switchField. onEvent
                    // writes a Boolean value into them: ordinal 3 the heatmap, 7 the drivers
                    // switch, 9 the status control and 15 traffic.
                    homeModel.contentView = homeModel.switchField(new app.binding.HomeFieldSetup(19));
                    app.binding.HomeFieldSetup backToTripSetup = new app.binding.HomeFieldSetup(20);
                    homeModel.backToTripButton = new ui.ButtonField(homeModel, backToTripSetup);
                    app.binding.HomeFieldSetup messagesSetup = new app.binding.HomeFieldSetup(21);
                    homeModel.messageList = new ViewModelSubjects(homeModel, messagesSetup);
                    app.binding.HomeFieldSetup suspensionSetup = new app.binding.HomeFieldSetup(22);
                    homeModel.suspensionPanel = new PropertyState(homeModel, suspensionSetup);
                    // No suspension is known until one is set (SET_SUSPENSION): the panel starts hidden.
                    homeModel.suspensionPanel.setVisible(false);
                    app.binding.HomeFieldSetup reasonSetup = new app.binding.HomeFieldSetup(23);
                    homeModel.suspensionReason = new TextField2(homeModel, reasonSetup);
                    app.binding.HomeFieldSetup untilSetup = new app.binding.HomeFieldSetup(24);
                    homeModel.suspensionUntil = new TextField2(homeModel, untilSetup);
                    app.binding.HomeFieldSetup scheduledJobsSetup = new app.binding.HomeFieldSetup(25);
                    homeModel.scheduledJobsButton = new ui.ButtonField(homeModel, scheduledJobsSetup);
                    app.binding.HomeFieldSetup radiusSetup = new app.binding.HomeFieldSetup(17);
                    homeModel.radiusLabel = new TextField2(homeModel, radiusSetup);
                    app.binding.HomeFieldSetup radiusBonusSetup = new app.binding.HomeFieldSetup(26);
                    homeModel.radiusBonusLabel = new TextField2(homeModel, radiusBonusSetup);
                    homeModel.driversSwitch = homeModel.switchField(new app.binding.HomeFieldSetup(27));
                    homeModel.trafficSwitch = homeModel.switchField(new app.binding.HomeFieldSetup(28));
                    app.binding.HomeFieldSetup driveMeHomeSetup = new app.binding.HomeFieldSetup(29);
                    homeModel.driveMeHomeButton = new ui.ButtonField(homeModel, driveMeHomeSetup);
                    app.wiring.HomeItemSetup driveMeHomeSetupButtonSetup = new app.wiring.HomeItemSetup(0);
                    // The drive-me-home setup button, panel and active badge, and the working
                    // radius button, use HomeItemSetup kinds 0 to 3. Kinds 4 and 5 serve as
                    // mappers for message clicks and message items.
                    homeModel.driveMeHomeSetupButton = new ui.ButtonField(homeModel, driveMeHomeSetupButtonSetup);
                    app.wiring.HomeItemSetup driveMeHomePanelSetup = new app.wiring.HomeItemSetup(1);
                    homeModel.driveMeHomePanel = new PropertyState(homeModel, driveMeHomePanelSetup);
                    app.wiring.HomeItemSetup activeBadgeSetup = new app.wiring.HomeItemSetup(2);
                    homeModel.driveMeHomeActiveBadge = new PropertyState(homeModel, activeBadgeSetup);
                    app.wiring.HomeItemSetup workingRadiusSetup = new app.wiring.HomeItemSetup(3);
                    homeModel.workingRadiusButton = new ui.ButtonField(homeModel, workingRadiusSetup);
                    app.binding.HomeFieldSetup durationSetup = new app.binding.HomeFieldSetup(7);
                    homeModel.shiftDurationLabel = new TextField2(homeModel, durationSetup);
                    app.binding.HomeFieldSetup tripsSetup = new app.binding.HomeFieldSetup(9);
                    homeModel.tripsLabel = new TextField2(homeModel, tripsSetup);
                    app.binding.HomeFieldSetup distanceSetup = new app.binding.HomeFieldSetup(10);
                    homeModel.distanceLabel = new TextField2(homeModel, distanceSetup);
                    app.binding.HomeFieldSetup earningsSetup = new app.binding.HomeFieldSetup(11);
                    homeModel.earningsLabel = new TextField2(homeModel, earningsSetup);
                    app.binding.HomeFieldSetup tipsSetup = new app.binding.HomeFieldSetup(12);
                    homeModel.tipsLabel = new TextField2(homeModel, tipsSetup);
                    homeModel.heatmapSwitch = homeModel.switchField(new app.binding.HomeFieldSetup(13));
                    app.binding.HomeFieldSetup sosSetup = new app.binding.HomeFieldSetup(14);
                    ui.ButtonField sosButton = homeModel.sosButton = new ui.ButtonField(homeModel, sosSetup);
                    app.binding.HomeFieldSetup walletSetup = new app.binding.HomeFieldSetup(15);
                    homeModel.walletButton = new ui.ButtonField(homeModel, walletSetup);
                    app.binding.HomeFieldSetup updateSetup = new app.binding.HomeFieldSetup(16);
                    homeModel.updateBanner = new PropertyState(homeModel, updateSetup);
                    // Nothing gives the banner a text: it starts hidden, as the suspension panel.
                    homeModel.updateBanner.setVisible(false);
                    // backVisible and homeVisible keep only the visibleProperty of a new
                    // PropertyState; the PropertyState objects themselves are not stored.
                    homeModel.backVisible = new PropertyState(homeModel, new app.binding.HomeFieldSetup(30)).visibleProperty;
                    homeModel.homeVisible = new PropertyState(homeModel, new app.binding.HomeFieldSetup(31)).visibleProperty;
                    homeModel.title = new view.binding.ValueProperty(homeModel, new app.binding.HomeFieldSetup(32));
                    homeModel.actionText = new view.binding.ValueProperty(homeModel, new app.binding.HomeFieldSetup(33));
                    homeModel.actionButton = new ui.ButtonField(homeModel, new app.binding.HomeFieldSetup(33));
                    homeModel.progress = new PropertyState(homeModel, new app.binding.HomeFieldSetup(34));
                    homeModel.divider = new PropertyState(homeModel, new app.binding.HomeFieldSetup(35));
                    homeModel.shadow = new PropertyState(homeModel, new app.binding.HomeFieldSetup(36));
                    // The SOS button starts hidden; onEvent case 2 only ever updates its loading
                    // flag, in ordinal 17.
                    sosButton.setVisible(false);
                    return homeModel;
                }
            case 3:
                {
                    // Screen 3: title, subtitle, the amount field whose currency, value and error
                    // onEvent sets, and the confirm button.
                    app.driver.state.PaymentRequestModel paymentModel = new app.driver.state.PaymentRequestModel(this);
                    app.payment.screens.ProjectionFunction titleSetup = new app.payment.screens.ProjectionFunction(16);
                    paymentModel.titleLabel = new TextField2(paymentModel, titleSetup);
                    app.payment.screens.ProjectionFunction subtitleSetup = new app.payment.screens.ProjectionFunction(17);
                    paymentModel.subtitleLabel = new TextField2(paymentModel, subtitleSetup);
                    app.payment.screens.ProjectionFunction amountSetup = new app.payment.screens.ProjectionFunction(18);
                    paymentModel.amountField = new RouteScreen(paymentModel, amountSetup);
                    // The model gives a page made again its text and error (SET_LIMIT comes once).
                    paymentModel.amountField.setSaveEnabled(false);
                    app.payment.screens.ProjectionFunction confirmSetup = new app.payment.screens.ProjectionFunction(19);
                    paymentModel.confirmButton = new ui.ButtonField(paymentModel, confirmSetup);
                    return paymentModel;
                }
            case 4:
                {
                    // Screen 4: the query field comes from textField so that onEvent can change
                    // its input type, hint and text when the search type changes.
                    kz.RecipientSearchModel searchModel = new kz.RecipientSearchModel(this);
                    ks.SearchFieldSetup titleSetup = new ks.SearchFieldSetup(11);
                    searchModel.titleLabel = new TextField2(searchModel, titleSetup);
                    ks.SearchFieldSetup searchTypeSetup = new ks.SearchFieldSetup(12);
                    searchModel.searchTypeButton = new ui.ButtonField(searchModel, searchTypeSetup);
                    searchModel.queryField = searchModel.textField(new ks.SearchFieldSetup(13));
                    ks.SearchFieldSetup contactsSetup = new ks.SearchFieldSetup(14);
                    searchModel.contactsButton = new ui.ImageField(searchModel, contactsSetup);
                    ks.SearchFieldSetup statusSetup = new ks.SearchFieldSetup(15);
                    searchModel.statusLabel = new TextField2(searchModel, statusSetup);
                    ks.SearchFieldSetup recipientsSetup = new ks.SearchFieldSetup(16);
                    searchModel.recipientList = new ViewModelSubjects(searchModel, recipientsSetup);
                    return searchModel;
                }
            case 5:
                {
                    // Screen 5: in onEvent ordinal 1, the confirm button is both the property
                    // whose visibility changes and the one whose text is set.
                    lz.AccountStatusModel statusModel = new lz.AccountStatusModel(this);
                    app.state2.AccountFieldSetup titleSetup = new app.state2.AccountFieldSetup(15);
                    statusModel.titleLabel = new TextField2(statusModel, titleSetup);
                    app.state2.AccountFieldSetup messageSetup = new app.state2.AccountFieldSetup(16);
                    statusModel.messageLabel = new TextField2(statusModel, messageSetup);
                    app.state2.AccountFieldSetup confirmSetup = new app.state2.AccountFieldSetup(17);
                    statusModel.confirmButton = new ui.ButtonField(statusModel, confirmSetup);
                    app.state2.AccountFieldSetup contactSetup = new app.state2.AccountFieldSetup(18);
                    statusModel.contactButton = new ui.ButtonField(statusModel, contactSetup);
                    return statusModel;
                }
            case 6:
                {
                    // Screen 6: the send button uses mz.CommentFieldSetup kind 0, while the other
                    // fields use AccountFieldSetup kinds 27 to 29.
                    mz.CommentModel commentModel = new mz.CommentModel(this);
                    app.state2.AccountFieldSetup titleSetup = new app.state2.AccountFieldSetup(27);
                    commentModel.titleLabel = new TextField2(commentModel, titleSetup);
                    app.state2.AccountFieldSetup subtitleSetup = new app.state2.AccountFieldSetup(28);
                    commentModel.subtitleLabel = new TextField2(commentModel, subtitleSetup);
                    commentModel.commentField = commentModel.textField(new app.state2.AccountFieldSetup(29));
                    mz.CommentFieldSetup sendSetup = new mz.CommentFieldSetup(0);
                    commentModel.sendButton = new ui.ButtonField(commentModel, sendSetup);
                    return commentModel;
                }
            case 7:
                {
                    // Screen 7: toolbarButton holds a MapField and pinAnimation an AnimatedScreen.
                    // handleLocationEvent drives titleLabel, subtitleLabel, contentView,
                    // pinAnimation and selectButton.
                    app.trip.LocationModel locationModel = new app.trip.LocationModel(this);
                    net.jalvovia.FormFieldSetup closeSetup = new net.jalvovia.FormFieldSetup(15);
                    locationModel.closeButton = new ui.ImageField(locationModel, closeSetup);
                    net.jalvovia.FormFieldSetup mapSetup = new net.jalvovia.FormFieldSetup(16);
                    locationModel.toolbarButton = new ui.MapField(locationModel, mapSetup);
                    net.jalvovia.FormFieldSetup headerSetup = new net.jalvovia.FormFieldSetup(17);
                    locationModel.headerView = new TextField2(locationModel, headerSetup);
                    net.jalvovia.FormFieldSetup contentSetup = new net.jalvovia.FormFieldSetup(18);
                    locationModel.contentView = new TextField2(locationModel, contentSetup);
                    net.jalvovia.FormFieldSetup titleSetup = new net.jalvovia.FormFieldSetup(19);
                    locationModel.titleLabel = new TextField2(locationModel, titleSetup);
                    net.jalvovia.FormFieldSetup subtitleSetup = new net.jalvovia.FormFieldSetup(20);
                    locationModel.subtitleLabel = new TextField2(locationModel, subtitleSetup);
                    net.jalvovia.FormFieldSetup pinSetup = new net.jalvovia.FormFieldSetup(21);
                    locationModel.pinAnimation = new AnimatedScreen(locationModel, pinSetup);
                    net.jalvovia.FormFieldSetup unassignedSetup = new net.jalvovia.FormFieldSetup(22);
                    new PropertyState(locationModel, unassignedSetup);
                    net.jalvovia.FormFieldSetup selectSetup = new net.jalvovia.FormFieldSetup(23);
                    locationModel.selectButton = new ui.ButtonField(locationModel, selectSetup);
                    return locationModel;
                }
            case 8:
                {
                    // Screen 8: the amount field is a RouteScreen, so that ordinal 1 of
                    // handleAmountNotesEvent can set its currency, hint and placeholder.
                    qz.AmountNotesModel amountModel = new qz.AmountNotesModel(this);
                    net.jalvovia.FormFieldSetup headerSetup = new net.jalvovia.FormFieldSetup(7);
                    amountModel.headerLabel = new TextField2(amountModel, headerSetup);
                    net.jalvovia.FormFieldSetup subheaderSetup = new net.jalvovia.FormFieldSetup(8);
                    amountModel.subheaderLabel = new TextField2(amountModel, subheaderSetup);
                    net.jalvovia.FormFieldSetup recipientSetup = new net.jalvovia.FormFieldSetup(9);
                    amountModel.recipientLabel = new TextField2(amountModel, recipientSetup);
                    net.jalvovia.FormFieldSetup recipientDetailsSetup = new net.jalvovia.FormFieldSetup(10);
                    amountModel.recipientDetailsLabel = new TextField2(amountModel, recipientDetailsSetup);
                    net.jalvovia.FormFieldSetup amountSetup = new net.jalvovia.FormFieldSetup(11);
                    amountModel.amountField = new RouteScreen(amountModel, amountSetup);
                    amountModel.notesField = amountModel.textField(new net.jalvovia.FormFieldSetup(12));
                    net.jalvovia.FormFieldSetup notesLabelSetup = new net.jalvovia.FormFieldSetup(13);
                    amountModel.notesLabel = new TextField2(amountModel, notesLabelSetup);
                    net.jalvovia.FormFieldSetup sendSetup = new net.jalvovia.FormFieldSetup(14);
                    amountModel.sendButton = new ui.ButtonField(amountModel, sendSetup);
                    return amountModel;
                }
            case 9:
                {
                    // Screen 9: a title and an item list.
                    sy.InfoModel infoModel = new sy.InfoModel(this);
                    query.filter.SettingsFieldSetup titleSetup = new query.filter.SettingsFieldSetup(12);
                    infoModel.titleLabel = new TextField2(infoModel, titleSetup);
                    query.filter.SettingsFieldSetup itemsSetup = new query.filter.SettingsFieldSetup(13);
                    infoModel.itemList = new ViewModelSubjects(infoModel, itemsSetup);
                    return infoModel;
                }
            case 10:
                {
                    // Screen 10: the labels and buttons that handleDriveAction rewrites whenever
                    // the connected state arrives.
                    sz.StripeModel stripeModel = new sz.StripeModel(this);
                    query.filter.SettingsFieldSetup titleSetup = new query.filter.SettingsFieldSetup(14);
                    stripeModel.titleLabel = new TextField2(stripeModel, titleSetup);
                    query.filter.SettingsFieldSetup messageSetup = new query.filter.SettingsFieldSetup(15);
                    stripeModel.messageLabel = new TextField2(stripeModel, messageSetup);
                    query.filter.SettingsFieldSetup noteSetup = new query.filter.SettingsFieldSetup(16);
                    stripeModel.noteLabel = new TextField2(stripeModel, noteSetup);
                    query.filter.SettingsFieldSetup stripeSetup = new query.filter.SettingsFieldSetup(17);
                    stripeModel.stripeButton = new ui.ButtonField(stripeModel, stripeSetup);
                    query.filter.SettingsFieldSetup alreadyHaveSetup = new query.filter.SettingsFieldSetup(18);
                    stripeModel.alreadyHaveButton = new ui.ButtonField(stripeModel, alreadyHaveSetup);
                    return stripeModel;
                }
            case 11:
                {
                    // Screen 11: loading and empty panels, two buttons and the option list.
                    // createExtraBindings reads optionList, screenState, primaryButton and
                    // secondaryButton from this model.
                    driver.OptionListModel listModel = new driver.OptionListModel(this);
                    query.filter.SettingsFieldSetup loadingSetup = new query.filter.SettingsFieldSetup(26);
                    listModel.loadingPanel = new PropertyState(listModel, loadingSetup);
                    query.filter.SettingsFieldSetup titleSetup = new query.filter.SettingsFieldSetup(27);
                    listModel.titleLabel = new TextField2(listModel, titleSetup);
                    query.filter.SettingsFieldSetup primarySetup = new query.filter.SettingsFieldSetup(28);
                    listModel.primaryButton = new ui.ButtonField(listModel, primarySetup);
                    query.filter.SettingsFieldSetup secondarySetup = new query.filter.SettingsFieldSetup(29);
                    listModel.secondaryButton = new ui.ButtonField(listModel, secondarySetup);
                    driver.ViewModelSelector emptySetup = new driver.ViewModelSelector(0);
                    listModel.emptyPanel = new PropertyState(listModel, emptySetup);
                    driver.ViewModelSelector optionsSetup = new driver.ViewModelSelector(1);
                    listModel.optionList = new ViewModelSubjects(listModel, optionsSetup);
                    return listModel;
                }
            case 12:
                {
                    // Screen 12: two plan panels, each with its trip counter and limit list, plus
                    // the no-plan label. handleSubscriptionInfo sets all of them from one event.
                    tz.SubscriptionModel subscriptionModel = new tz.SubscriptionModel(this);
                    driver.ViewModelSelector noPlanSetup = new driver.ViewModelSelector(3);
                    subscriptionModel.noPlanLabel = new TextField2(subscriptionModel, noPlanSetup);
                    driver.ViewModelSelector currentPanelSetup = new driver.ViewModelSelector(4);
                    subscriptionModel.currentPlanPanel = new PropertyState(subscriptionModel, currentPanelSetup);
                    driver.ViewModelSelector planNameSetup = new driver.ViewModelSelector(5);
                    subscriptionModel.planNameLabel = new TextField2(subscriptionModel, planNameSetup);
                    driver.ViewModelSelector currentTripsSetup = new driver.ViewModelSelector(6);
                    subscriptionModel.currentTripsLabel = new TextField2(subscriptionModel, currentTripsSetup);
                    driver.ViewModelSelector currentLimitsSetup = new driver.ViewModelSelector(7);
                    subscriptionModel.currentLimitList = new ViewModelSubjects(subscriptionModel, currentLimitsSetup);
                    driver.ViewModelSelector nextPanelSetup = new driver.ViewModelSelector(8);
                    subscriptionModel.nextPlanPanel = new PropertyState(subscriptionModel, nextPanelSetup);
                    driver.ViewModelSelector nextDateSetup = new driver.ViewModelSelector(9);
                    subscriptionModel.nextPlanDateLabel = new TextField2(subscriptionModel, nextDateSetup);
                    driver.ViewModelSelector nextTripsSetup = new driver.ViewModelSelector(10);
                    subscriptionModel.nextTripsLabel = new TextField2(subscriptionModel, nextTripsSetup);
                    driver.ViewModelSelector nextLimitsSetup = new driver.ViewModelSelector(11);
                    subscriptionModel.nextLimitList = new ViewModelSubjects(subscriptionModel, nextLimitsSetup);
                    return subscriptionModel;
                }
            case 13:
                {
                    // Screen 13: title, message, the try button, and a MediaField for the promo
                    // media.
                    uy.TryItModel tryItModel = new uy.TryItModel(this);
                    driver.ViewModelSelector titleSetup = new driver.ViewModelSelector(22);
                    tryItModel.titleLabel = new TextField2(tryItModel, titleSetup);
                    driver.ViewModelSelector messageSetup = new driver.ViewModelSelector(23);
                    tryItModel.messageLabel = new TextField2(tryItModel, messageSetup);
                    driver.ViewModelSelector trySetup = new driver.ViewModelSelector(24);
                    tryItModel.tryButton = new ui.ButtonField(tryItModel, trySetup);
                    driver.ViewModelSelector mediaSetup = new driver.ViewModelSelector(25);
                    tryItModel.mediaView = new ui.MediaField(tryItModel, mediaSetup);
                    return tryItModel;
                }
            case 14:
                {
                    // Screen 14: toolbarButton is a PropertyState whose loading flag shows a time
                    // check in progress. headerView shows the time source and contentView the
                    // server time.
                    uz.TimeCheckModel timeModel = new uz.TimeCheckModel(this);
                    driver.ViewModelSelector closeSetup = new driver.ViewModelSelector(26);
                    timeModel.closeButton = new ui.ButtonField(timeModel, closeSetup);
                    driver.ViewModelSelector toolbarSetup = new driver.ViewModelSelector(27);
                    timeModel.toolbarButton = new PropertyState(timeModel, toolbarSetup);
                    driver.ViewModelSelector headerSetup = new driver.ViewModelSelector(28);
                    timeModel.headerView = new TextField2(timeModel, headerSetup);
                    driver.ViewModelSelector contentSetup = new driver.ViewModelSelector(29);
                    timeModel.contentView = new TextField2(timeModel, contentSetup);
                    uz.TimeFieldSetup deviceTimeSetup = new uz.TimeFieldSetup(0);
                    timeModel.deviceTimeLabel = new TextField2(timeModel, deviceTimeSetup);
                    uz.TimeFieldSetup timeZoneSetup = new uz.TimeFieldSetup(1);
                    timeModel.timeZoneLabel = new TextField2(timeModel, timeZoneSetup);
                    uz.TimeFieldSetup settingsSetup = new uz.TimeFieldSetup(2);
                    timeModel.settingsButton = new ui.ButtonField(timeModel, settingsSetup);
                    uz.TimeFieldSetup verifySetup = new uz.TimeFieldSetup(3);
                    timeModel.verifyButton = new ui.ButtonField(timeModel, verifySetup);
                    return timeModel;
                }
            case 15:
                {
                    // Screen 15: the title, the time picker whose changes are bound, and the
                    // set-time button.
                    vz.SetTimeModel setTimeModel = new vz.SetTimeModel(this);
                    uz.TimeFieldSetup titleSetup = new uz.TimeFieldSetup(25);
                    setTimeModel.titleLabel = new TextField2(setTimeModel, titleSetup);
                    uz.TimeFieldSetup pickerSetup = new uz.TimeFieldSetup(26);
                    setTimeModel.timePicker = new ui.TimePickerField(setTimeModel, pickerSetup);
                    uz.TimeFieldSetup setTimeSetup = new uz.TimeFieldSetup(27);
                    setTimeModel.setTimeButton = new ui.ButtonField(setTimeModel, setTimeSetup);
                    return setTimeModel;
                }
            case 17:
                {
                    // Screen 17: exit and save are SimpleScreen instances. The value text and the
                    // two button states that onEvent writes go to increaseStartSubject,
                    // increaseStopSubject and decreaseStartSubject.
                    app.radius.presenter.WorkingRadiusState radiusModel = new app.radius.presenter.WorkingRadiusState(this);
                    radiusModel.exitSubject = new ui.SimpleScreen(radiusModel, new app.presentation.binding.ActivityViewLookup(6));
                    radiusModel.saveSubject = new ui.SimpleScreen(radiusModel, new app.presentation.binding.ActivityViewLookup(7));
                    radiusModel.increaseStartSubject = new TextField2(radiusModel, new app.presentation.binding.ActivityViewLookup(8));
                    radiusModel.increaseStopSubject = new ui.SwitchScreen(radiusModel, new app.presentation.binding.ActivityViewLookup(9));
                    radiusModel.decreaseStartSubject = new ui.SwitchScreen(radiusModel, new app.presentation.binding.ActivityViewLookup(10));
                    return radiusModel;
                }
            default:
                {
                    // Default: the title for top-up or withdraw mode, the amount field and the
                    // done button.
                    zy.TopUpModel topUpModel = new zy.TopUpModel(this);
                    app.presentation.binding.TopUpFieldSetup titleSetup = new app.presentation.binding.TopUpFieldSetup(3);
                    topUpModel.titleLabel = new TextField2(topUpModel, titleSetup);
                    app.presentation.binding.TopUpFieldSetup amountSetup = new app.presentation.binding.TopUpFieldSetup(4);
                    topUpModel.amountField = new RouteScreen(topUpModel, amountSetup);
                    app.presentation.binding.TopUpFieldSetup doneSetup = new app.presentation.binding.TopUpFieldSetup(5);
                    topUpModel.doneButton = new ui.ButtonField(topUpModel, doneSetup);
                    return topUpModel;
                }
        }
    }

    /**
     * Screen 11 merges four input streams: option item actions, close-button changes, primary
     * clicks and secondary clicks, each through its own ResultMapper. Every other screen keeps the
     * base class's extra bindings.
     */
    @Override
    public m60.m createExtraBindings() {
        switch (screenId) {
            case 11:
                {
                    // The four sources are paired with ResultMapper kinds 0 to 3 in this order:
                    // item actions, screenState changes, primary clicks, secondary clicks.
                    driver.OptionListModel listModel = (driver.OptionListModel) model;
                    m70.h_2 itemActions = listModel.optionList.itemActions;
                    driver.ResultMapper itemMapper = new driver.ResultMapper(0);
                    m60.m itemEvents = Rx.wrap(new d0_2(itemActions, itemMapper, 3));
                    m70.h_2 closeChanges = listModel.screenState.subject;
                    driver.ResultMapper closeMapper = new driver.ResultMapper(1);
                    m60.m closeEvents = Rx.wrap(new d0_2(closeChanges, closeMapper, 3));
                    m70.h_2 primaryClicks = listModel.primaryButton.clicks;
                    driver.ResultMapper primaryMapper = new driver.ResultMapper(2);
                    m60.m primaryEvents = Rx.wrap(new d0_2(primaryClicks, primaryMapper, 3));
                    m70.h_2 secondaryClicks = listModel.secondaryButton.clicks;
                    driver.ResultMapper secondaryMapper = new driver.ResultMapper(3);
                    m60.m merged = m60.m.n(new m60.n_2[]{itemEvents, closeEvents, primaryEvents, Rx.wrap(new d0_2(secondaryClicks, secondaryMapper, 3))});
                    p60.h_2 identity = r60.f_2.a;
                    return merged.m(identity, 4, m60.f_2.b);
                }
            default:
                // All other screens defer to the base class; their own controls are wired in
                // createBindings.
                return super.createExtraBindings();
        }
    }

    /**
     * Each screen case casts the event to that screen's event class and switches on the ordinal of
     * its type enum. The payload is then cast to whatever that ordinal carries. Ordinals a screen
     * does not list fall through without changing anything.
     */
    @Override
    public final void onEvent(app.bus.TypedEvent event) {
        // Locals set before the switch are shared by several branches. primary styles the OK
        // buttons built here. noText is the null hint text used when a currency is missing.
        // visible starts false and is the fallback in visibility ternaries.
        int id = screenId;
        app.dialog.ActionStyle primary = app.dialog.ActionStyle.PRIMARY;
        String noText = null;
        app.session2.Services provider = services;
        boolean visible = false;
        ui.Presenter screenModel = model;
        switch (id) {
            case 0:
                {
                    // Screen 0, profile: AccountEditEvent ordinals 0 to 10, each either writing to
                    // the model or showing a dialog on tripStream.
                    app.bus.TypedEvent profileEvent = (ProfileEvent) event;
                    Enum type = profileEvent.type;
                    Object payload = profileEvent.payload;
                    switch (((AccountEditEvent) type).ordinal()) {
                        case 0:
                            {
                                Boolean state = (Boolean) payload;
                                DriverScreenState profileModel = (DriverScreenState) screenModel;
                                // One flag drives the save button's enabled state and the enabled
                                // state of every editable field. Editing allowed is no busy state
                                // (a busy save button takes no tap), so the button is not made busy.
                                profileModel.toolbarButton.enabled.update(state);
                                profileModel.photoImage.enabled.update(state);
                                profileModel.photoButton.enabled.update(state);
                                profileModel.nameField.enabled.update(state);
                                profileModel.licenseField.enabled.update(state);
                                break;
                            }
                        case 1:
                            {
                                // Ordinal 1: the photo, possibly null, is shown. The button reads
                                // change-photo when there is one and add-photo when there is none.
                                fk.ImageSource photo = (fk.ImageSource) payload;
                                DriverScreenState profileModel = (DriverScreenState) screenModel;
                                profileModel.photoImage.setValue(photo);
                                profileModel.photoButton.setValue(photo != null ? provider.texts().changePhoto() : provider.texts().addPhoto());
                                break;
                            }
                        // Ordinals 2 and 3 set the text of the name and license fields from the
                        // String payload.
                        case 2:
                            ((DriverScreenState) screenModel).nameField.setText((String) payload);
                            break;
                        case 3:
                            ((DriverScreenState) screenModel).licenseField.setText((String) payload);
                            break;
                        case 4:
                            {
                                boolean hasPhoto = (Boolean) payload;
                                strings.DataSource texts = provider.texts();
                                // Ordinal 4: the photo source chooser. Cancel sends EventSupplier
                                // kind 22, and take photo and gallery are SwitchSupplier kinds 1
                                // and 2. Remove, kind 3, is added only when the Boolean payload
                                // says a photo exists, so a profile without a photo is offered two
                                // options.
                                AlertBuilder builder = new AlertBuilder(2);
                                builder.setNegative(new app.order2.EventSupplier(22), texts.cancel());
                                builder.addOption(new SwitchSupplier(1), texts.takePhoto());
                                builder.addOption(new SwitchSupplier(2), texts.chooseFromGallery());
                                if (hasPhoto) {
                                    builder.addOption(new SwitchSupplier(3), texts.removePhoto());
                                }
                                ((DriverScreenState) screenModel).tripStream.show(builder.build());
                                break;
                            }
                        case 5:
                            // Ordinal 5 hands the whole event to the navigator through
                            // ActionConsumer kind 0; the payload is not read here.
                            navigator().ifPresent(new ActionConsumer(profileEvent, 0));
                            break;
                        case 6:
                            {
                                app.logging.PermissionType permission = (app.logging.PermissionType) payload;
                                strings.DataSource texts = provider.texts();
                                AlertBuilder builder = new AlertBuilder(2);
                                builder.title = texts.permissionTitle();
                                // CAMERA gets the camera text; every other PermissionType gets the
                                // storage text. The positive button, SwitchSupplier kind 0, takes
                                // its label from permissionTexts(), not provider.texts().
                                builder.message = permission == app.logging.PermissionType.CAMERA ? texts.cameraPermissionMessage() : texts.storagePermissionMessage();
                                builder.setPositive(new SwitchSupplier(0), permissionTexts().openSettings());
                                builder.setNegative(new app.order2.EventSupplier(22), texts.cancel());
                                Alert dialog = builder.build();
                                ((DriverScreenState) screenModel).tripStream.show(dialog);
                                break;
                            }
                        case 7:
                            {
                                DriverScreenState profileModel = (DriverScreenState) screenModel;
                                // Ordinal 7: the required-license error is set on the field and
                                // focus moves to it.
                                profileModel.licenseField.setError(strings().licenseRequiredError());
                                profileModel.licenseField.focus();
                                break;
                            }
                        case 8:
                            {
                                ui.TripStream host = ((DriverScreenState) screenModel).tripStream;
                                app.order2.EventSupplier dismiss = new app.order2.EventSupplier(22);
                                String okText = provider.texts().ok();
                                DialogAction okAction = new DialogAction(dismiss, new app.dialog.ActionResult(okText, primary));
                                // Ordinal 8: the message comes from c0_2.a, given the shared texts
                                // and the ApiError payload, under the general error title.
                                Dialogs.showMessage(provider.texts().errorTitle(), c0_2.a(provider.texts(), (ApiError) payload, null), okAction, host);
                                break;
                            }
                        case 9:
                            {
                                view.binding.DialogHost host = ((DriverScreenState) screenModel).tripStream;
                                AlertBuilder builder = new AlertBuilder(2);
                                builder.setNegative(new app.order2.EventSupplier(22), provider.texts().cancel());
                                builder.title = provider.texts().errorTitle();
                                builder.message = provider.texts().connectionErrorMessage();
                                // Ordinal 9: a connection error offers Retry (SwitchSupplier kind
                                // 4) next to cancel. Ordinal 10 below offers only OK.
                                builder.setPositive(new SwitchSupplier(4), provider.texts().retry());
                                host.show(builder.build());
                                break;
                            }
                        case 10:
                            {
                                ui.TripStream host = ((DriverScreenState) screenModel).tripStream;
                                app.order2.EventSupplier dismiss = new app.order2.EventSupplier(22);
                                String okText = provider.texts().ok();
                                DialogAction okAction = new DialogAction(dismiss, new app.dialog.ActionResult(okText, primary));
                                Dialogs.showMessage(provider.texts().unknownErrorTitle(), provider.texts().unknownErrorMessage(), okAction, host);
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
            case 1:
                {
                    // Screen 1, levels: only ordinal 0 is handled. Each level becomes one
                    // LevelItem whose status, badge, texts and requirements depend on how its
                    // number compares with currentLevel and with the lowest and highest numbers
                    // present. Example: levels 1, 2, 3 with currentLevel 2. Level 1 is completed
                    // but titled as the base level; level 2 is current, with tracked requirements;
                    // level 3 is next and last, also tracked. The list then scrolls to index 1.
                    app.bus.TypedEvent levelsEvent = (app.ui.events.LevelsEvent) event;
                    if (((app.ui.events.LevelsEventType) levelsEvent.type).ordinal() == 0) {
                        ay.LevelProgress levelProgress = (ay.LevelProgress) levelsEvent.payload;
                        Integer zero = 0;
                        ArrayList levels = levelProgress.levels;
                        Integer currentLevel = levelProgress.currentLevel;
                        // One item is added per level, in list order, so an item's index equals
                        // its level's index in levels.
                        ArrayList items = new ArrayList<>(levels.size());
                        int currentIndex;
                        if (!levels.isEmpty()) {
                            strings.DataSource texts = provider.texts();
                            n00.TextStyler styler = styler();
                            app.text.DriverStrings driverStrings = strings();
                            app.format.NumberFormatter numbers = provider.numbers();
                            app.format.AmountFormatter money = provider.money();
                            // minLevel and maxLevel are compared with each level's number below to
                            // mark the first and last level; the list is not required to be
                            // sorted.
                            int minLevel = (Integer) levels.stream().map(new app.booking.screen.LevelFunctions(11))
                                    .min(Comparator.comparingInt(new bz.LevelKey(0))).orElse(zero);
                            int maxLevel = (Integer) levels.stream().map(new app.booking.screen.LevelFunctions(12))
                                    .max(Comparator.comparingInt(new bz.LevelKey(1))).orElse(zero);
                            app.format.DateFormats dates = provider.dates();
                            long periodEnd = levelProgress.periodEnd;
                            // The period end is formatted once with dayFormat and reused in the
                            // current status line and in the completed and next level messages.
                            String periodEndText = dates.dayFormat.format(Long.valueOf(periodEnd));
                            // currentIndex ends as the index of the last level whose number equals
                            // currentLevel. It stays -1 when none matches, including when
                            // currentLevel is null.
                            currentIndex = -1;
                            for (ay.Level level : (ArrayList<ay.Level>) levels) {
                                boolean completed;
                                // A level is completed only when currentLevel is known and the
                                // level's number is below it. With currentLevel null, no level is
                                // completed, current or next.
                                if (currentLevel != null && level.number < currentLevel.intValue()) {
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                                int number = level.number;
                                double minRating = level.minRating;
                                Money bonus = level.bonus;
                                int isFirst;
                                if (number == minLevel) {
                                    isFirst = 1;
                                } else {
                                    isFirst = 0;
                                }
                                boolean isLast;
                                if (number == maxLevel) {
                                    isLast = true;
                                } else {
                                    isLast = false;
                                }
                                boolean isCurrent;
                                if (currentLevel != null && number == currentLevel.intValue()) {
                                    isCurrent = true;
                                } else {
                                    isCurrent = false;
                                }
                                // isNext marks the level one above the current one, for example
                                // level 4 when currentLevel is 3. It is used only to decide
                                // whether requirements show progress.
                                int isNext = currentLevel != null && number == currentLevel.intValue() + 1 ? 1 : 0;
                                float rating = levelProgress.rating;
                                int tripsDone = levelProgress.tripsDone;
                                long onlineTime = levelProgress.onlineTime;
                                float acceptance = levelProgress.acceptance;
                                double cancellation = levelProgress.cancellation;
                                Integer tripCount = levelProgress.tripCount;
                                // Status and badge follow the same precedence: completed first,
                                // then current, then upcoming or locked.
                                String status = completed ? driverStrings.levelCompleted() : isCurrent ? driverStrings.levelCurrentUntil(periodEndText) : driverStrings.levelUpcoming();
                                String levelName = driverStrings.countLabel(numbers.formatInt(number));
                                String badge = completed ? driverStrings.completedBadge() : isCurrent ? driverStrings.currentBadge() : driverStrings.lockedBadge();
                                ArrayList details = new ArrayList<>();
                                Reward weeklyReward = level.weeklyReward;
                                Reward dailyReward = level.dailyReward;
                                int tripTarget = level.tripTarget;
                                // Detail rows, in this order: the bonus for a trip count, the
                                // required trips, the daily reward, the weekly reward. Each
                                // appears only when its value is present, or for the trip target
                                // when it is non-zero.
                                if (bonus != null) {
                                    int bonusTrips = (int) level.bonusTrips;
                                    String label = driverStrings.bonusForTrips(numbers.formatInt(bonusTrips), provider.units().forCount(bonusTrips));
                                    String value = money.format(bonus);
                                    details.add(new bz.LevelDetail(label, value));
                                }
                                if (tripTarget != 0) {
                                    String label = driverStrings.requiredTripsLabel();
                                    String value = numbers.formatInt(tripTarget);
                                    // Only the current level with a known tripCount shows
                                    // progress. For example, tripCount 12 and target 20 pass "12"
                                    // and "20" to texts.outOf; other levels show the bare target.
                                    if (isCurrent && tripCount != null) {
                                        value = texts.outOf(numbers.formatInteger(tripCount), value);
                                    }
                                    details.add(new bz.LevelDetail(label, value));
                                }
                                if (dailyReward != null) {
                                    String label = driverStrings.dailyRewardLabel();
                                    String value = dd_2.c(dailyReward, money, numbers);
                                    details.add(new bz.LevelDetail(label, value));
                                }
                                if (weeklyReward != null) {
                                    String label = driverStrings.weeklyRewardLabel();
                                    String value = dd_2.c(weeklyReward, money, numbers);
                                    details.add(new bz.LevelDetail(label, value));
                                }
                                String title;
                                String message;
                                String link;
                                // Title precedence: first level, then completed, then current and
                                // last, then current, else next. The first level always gets the
                                // base texts and an empty link, even when it is also completed.
                                if (isFirst != 0) {
                                    title = driverStrings.baseLevelTitle();
                                    message = driverStrings.baseLevelMessage();
                                    link = "";
                                } else if (completed) {
                                    title = driverStrings.completedLevelTitle();
                                    message = driverStrings.completedLevelMessage(periodEndText);
                                    link = driverStrings.levelRulesLink();
                                } else if (isCurrent && isLast) {
                                    title = driverStrings.topLevelTitle();
                                    message = driverStrings.topLevelMessage();
                                    link = driverStrings.levelRulesLink();
                                } else if (isCurrent) {
                                    title = driverStrings.currentLevelTitle();
                                    message = driverStrings.currentLevelMessage();
                                    link = driverStrings.levelRulesLink();
                                } else {
                                    title = driverStrings.nextLevelTitle();
                                    message = driverStrings.nextLevelMessage(periodEndText);
                                    link = driverStrings.levelRulesLink();
                                }
                                int textFlags = ap.LevelTextDefaults.flags;
                                ap.LevelTexts levelTexts = new ap.LevelTexts(title, message, link);
                                List requirements;
                                // Requirements appear only for levels that are neither first nor
                                // completed. tracked is 1 for the current level and the one after
                                // it. Untracked levels list the targets with met false and no
                                // progress figures.
                                if (isFirst == 0 && !completed) {
                                    int tracked = !isCurrent && isNext == 0 ? 0 : 1;
                                    ArrayList requirementList = new ArrayList<>();
                                    requirements = requirementList;
                                    float minAcceptance = level.minAcceptance;
                                    double maxCancellation = level.maxCancellation;
                                    int requiredOnline = level.requiredOnline;
                                    int requiredTrips = level.requiredTrips;
                                    // A negative minimum rating, trip count, online time or
                                    // cancellation maximum skips that row, and so does an
                                    // acceptance minimum of 0 or less. For example, requiredTrips
                                    // of -1 adds no trips row.
                                    if (minRating >= 0.0) {
                                        boolean met = tracked != 0 && rating >= minRating;
                                        String label = driverStrings.ratingRequirement();
                                        requirementList.add(new bz.Requirement(label, styler.requirementValue(numbers.getFormatter(2, 2, false).formatDouble(minRating)), met));
                                    }
                                    if (requiredTrips >= 0) {
                                        String label = driverStrings.tripsRequirement();
                                        String target = numbers.formatInt(requiredTrips);
                                        if (tracked != 0) {
                                            // Tracked trips show done over target, and reaching
                                            // the target counts as met. For example, 15 done of 20
                                            // gives "15 / 20" with met false, while 20 of 20 is
                                            // met.
                                            boolean met = tripsDone >= requiredTrips;
                                            requirementList.add(new bz.Requirement(label, StringUtils.concat(numbers.formatInt(tripsDone), " / ", target), met));
                                        } else {
                                            requirementList.add(new bz.Requirement(label, target, false));
                                        }
                                    }
                                    if (requiredOnline >= 0) {
                                        String label = driverStrings.onlineRequirement();
                                        String target = numbers.formatInt(requiredOnline);
                                        if (tracked != 0) {
                                            // onlineTime is compared with requiredOnline as is;
                                            // this code applies no unit conversion to either.
                                            boolean met = onlineTime >= requiredOnline;
                                            requirementList.add(new bz.Requirement(label, StringUtils.concat(numbers.formatLong(onlineTime), " / ", target), met));
                                        } else {
                                            requirementList.add(new bz.Requirement(label, target, false));
                                        }
                                    }
                                    if (minAcceptance > 0.0F) {
                                        boolean met = tracked != 0 && acceptance >= minAcceptance;
                                        String label = driverStrings.acceptanceRequirement();
                                        // Acceptance and cancellation limits are divided by 100
                                        // before formatPercent, so a minAcceptance of 85 is passed
                                        // as 0.85.
                                        String value = numbers.formatPercent(minAcceptance / 100.0F);
                                        requirementList.add(new bz.Requirement(label, styler.requirementValue(value), met));
                                    }
                                    if (maxCancellation >= 0.0) {
                                        // Cancellation is an upper bound: met when the value is at
                                        // or below the maximum. A maximum of exactly 0 keeps the
                                        // plain percent text; any other value is wrapped by
                                        // upperBoundValue.
                                        boolean met = tracked != 0 && cancellation <= maxCancellation;
                                        String label = driverStrings.cancellationRequirement();
                                        String value = numbers.formatPercent(maxCancellation / 100.0);
                                        requirementList.add(new bz.Requirement(label, value = maxCancellation != 0.0 ? styler.upperBoundValue(value) : value, met));
                                    }
                                } else {
                                    requirements = Collections.EMPTY_LIST;
                                }
                                items.add(new bz.LevelItem(completed, isLast, isCurrent, status, levelName, badge, details, (String) levelTexts.title, (String) levelTexts.message,
                                        requirements, (String) levelTexts.link));
                                if (isCurrent) {
                                    // Recorded after the add, so size() - 1 is this level's index.
                                    currentIndex = items.size() - 1;
                                }
                            }
                        } else {
                            currentIndex = -1;
                        }
                        bz.LevelsModel levelsModel = (bz.LevelsModel) screenModel;
                        levelsModel.levelList.setItems(items);
                        if (currentIndex >= 0) {
                            ViewModelSubjects levelList = levelsModel.levelList;
                            // The scroll target is stored in pendingScroll first. If a ListView is
                            // attached, it scrolls now and the pending key is cleared; otherwise
                            // the key is left in pendingScroll.
                            listitems.ItemKey target = levelList.pendingScroll = new listitems.ItemKey(0, currentIndex);
                            lists.ListView adapter = (lists.ListView) levelList.view;
                            if (adapter != null) {
                                adapter.scrollTo(target);
                                levelList.pendingScroll = null;
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Screen 2, driver home: MainEvent ordinals 0 to 35. Most branches write one
                    // property or show one dialog, then return. Ordinals 22, 23, 24 and 30 instead
                    // set dialogs, action, title and message and break to the shared showMessage
                    // call after the switch; each of them must assign all four for that call to
                    // compile.
                    app.bus.TypedEvent homeEvent = (DriverHomeEvent) event;
                    Enum type = homeEvent.type;
                    Object payload = homeEvent.payload;
                    ui.TripStream dialogs;
                    DialogAction action;
                    String title;
                    String message;
                    switch (((app.mainevents.MainEvent) type).ordinal()) {
                        case 0:
                            {
                                PropertyState closeButton = ((app.wiring.DriverComponents) screenModel).closeButton;
                                Boolean loading = (Boolean) payload;
                                closeButton.loading.update(loading);
                                return;
                            }
                        case 1:
                            {
                                Collection messages = (Collection) payload;
                                app.wiring.DriverComponents homeModel = (app.wiring.DriverComponents) screenModel;
                                // Messages are mapped item by item with HomeItemSetup kind 5, and
                                // the list is hidden when the collection is empty.
                                homeModel.messageList.setItems(app.money.Utils.mapList(messages, new app.wiring.HomeItemSetup(5)));
                                homeModel.messageList.setVisible(!messages.isEmpty());
                                return;
                            }
                        case 2:
                            {
                                PropertyState heatmapSwitch = ((app.wiring.DriverComponents) screenModel).heatmapSwitch;
                                Boolean enabled = (Boolean) payload;
                                // Ordinals 2 and 6 tie a switch's enabled state and its visibility
                                // to the same Boolean, so a disabled switch is also hidden.
                                heatmapSwitch.enabled.update(enabled);
                                heatmapSwitch.setVisible(enabled);
                                return;
                            }
                        case 3:
                            ((app.wiring.DriverComponents) screenModel).heatmapSwitch.setValue((Boolean) payload);
                            return;
                        case 4:
                            {
                                PropertyState heatmapSwitch = ((app.wiring.DriverComponents) screenModel).heatmapSwitch;
                                Boolean loading = (Boolean) payload;
                                heatmapSwitch.loading.update(loading);
                                return;
                            }
                        case 5:
                            {
                                PropertyState driversSwitch = ((app.wiring.DriverComponents) screenModel).driversSwitch;
                                Boolean loading = (Boolean) payload;
                                driversSwitch.loading.update(loading);
                                return;
                            }
                        case 6:
                            {
                                PropertyState driversSwitch = ((app.wiring.DriverComponents) screenModel).driversSwitch;
                                Boolean enabled = (Boolean) payload;
                                driversSwitch.enabled.update(enabled);
                                driversSwitch.setVisible(enabled);
                                return;
                            }
                        case 7:
                            ((app.wiring.DriverComponents) screenModel).driversSwitch.setValue((Boolean) payload);
                            return;
                        case 8:
                            {
                                ay.TripSummary summary = (ay.TripSummary) payload;
                                app.text.DriverStrings driverStrings = strings();
                                app.wiring.DriverComponents homeModel = (app.wiring.DriverComponents) screenModel;
                                view.binding.ValueProperty durationLabel = homeModel.shiftDurationLabel;
                                app.format.DurationFormatter durations = provider.durations();
                                long duration = summary.duration;
                                long trips = summary.trips;
                                strings.DataSource texts = durations.texts;
                                app.format.NumberFormatter numbers = durations.numbers;
                                StringBuilder builder = new StringBuilder();
                                // The duration is in milliseconds. Whole hours are prefixed only
                                // when there is at least one, and minutes are the remainder.
                                // Example: 5,400,000 ms gives 1 hour and 5,400,000 % 3,600,000 /
                                // 60,000 = 30 minutes, shown as 1, the hours unit, then 30 and the
                                // minutes unit. 1,500,000 ms gives only 25 and the minutes unit.
                                long hours = duration / 3600000L;
                                if (hours > 0L) {
                                    builder.append(numbers.formatLong(hours));
                                    builder.append(texts.hoursUnit());
                                    builder.append(' ');
                                }
                                durationLabel.setValue(driverStrings.onlineForLabel(builder.append(numbers.formatLong(duration % 3600000L / 60000L)).append(' ').append(texts.minutesUnit())
                                        .toString()));
                                homeModel.earningsLabel.setValue(provider.money().format(summary.earnings));
                                String tips = provider.money().format(summary.tips);
                                // A null formatted tips value clears the tips label instead of
                                // filling tipsLabel with null.
                                homeModel.tipsLabel.setValue(tips != null ? driverStrings.tipsLabel(tips) : null);
                                // The trip count is formatted as a long, but cast to int for the
                                // unit word from provider.units().forCount.
                                homeModel.tripsLabel.setValue(driverStrings.tripsSummary(provider.numbers().formatLong(trips), provider.units().forCount((int) trips)));
                                homeModel.distanceLabel.setValue(provider.distances(null).format(summary.distance, true));
                                return;
                            }
                        case 9:
                            {
                                Boolean online = (Boolean) payload;
                                app.wiring.DriverComponents homeModel = (app.wiring.DriverComponents) screenModel;
                                // Ordinal 9 sets the online control's value and passes the same
                                // flag to the working radius button's loading state.
                                homeModel.contentView.setValue(online);
                                homeModel.workingRadiusButton.loading.update(online);
                                return;
                            }
                        case 10:
                            {
                                PropertyState statusSwitch = ((app.wiring.DriverComponents) screenModel).contentView;
                                Boolean enabled = (Boolean) payload;
                                statusSwitch.enabled.update(enabled);
                                return;
                            }
                        case 11:
                            {
                                PropertyState statusSwitch = ((app.wiring.DriverComponents) screenModel).contentView;
                                Boolean loading = (Boolean) payload;
                                statusSwitch.loading.update(loading);
                                return;
                            }
                        case 12:
                            {
                                PropertyState backToTripButton = ((app.wiring.DriverComponents) screenModel).backToTripButton;
                                Boolean loading = (Boolean) payload;
                                backToTripButton.loading.update(loading);
                                return;
                            }
                        case 13:
                            {
                                PropertyState headerView = ((app.wiring.DriverComponents) screenModel).headerView;
                                Boolean loading = (Boolean) payload;
                                headerView.loading.update(loading);
                                return;
                            }
                        case 14:
                            {
                                Suspension suspension = (Suspension) payload;
                                // A null suspension hides the panel and leaves the old reason and
                                // until texts in place.
                                if (suspension == null) {
                                    ((app.wiring.DriverComponents) screenModel).suspensionPanel.setVisible(false);
                                    return;
                                }
                                app.wiring.DriverComponents homeModel = (app.wiring.DriverComponents) screenModel;
                                homeModel.suspensionPanel.setVisible(true);
                                app.format.DateFormats dates = provider.dates();
                                Long until = suspension.until;
                                // until is a Long passed to dateTimeFormat.format.
                                // TOO_MANY_CANCELLATIONS gets its own reason text; every other
                                // reason gets the general suspended text.
                                String untilText = dates.dateTimeFormat.format(until);
                                view.binding.ValueProperty reasonLabel = homeModel.suspensionReason;
                                SuspensionReason reason = suspension.reason;
                                strings.DataSource texts = provider.texts();
                                reasonLabel.setValue(reason == SuspensionReason.TOO_MANY_CANCELLATIONS ? texts.tooManyCancellationsMessage() : texts.suspendedMessage());
                                homeModel.suspensionUntil.setValue(provider.texts().suspendedUntil(untilText));
                                return;
                            }
                        case 15:
                            ((app.wiring.DriverComponents) screenModel).trafficSwitch.setValue((Boolean) payload);
                            return;
                        case 16:
                            {
                                app.ui.events.DriveMeHomeState state = (app.ui.events.DriveMeHomeState) payload;
                                // Unavailable hides the whole panel and leaves its children's
                                // visibility as it was. Available shows the panel and, depending
                                // on state.active, either the drive button with the active badge
                                // or the setup button.
                                if (!state.available) {
                                    ((app.wiring.DriverComponents) screenModel).driveMeHomePanel.setVisible(false);
                                    return;
                                }
                                app.wiring.DriverComponents homeModel = (app.wiring.DriverComponents) screenModel;
                                PropertyState panel = homeModel.driveMeHomePanel;
                                PropertyState setupButton = homeModel.driveMeHomeSetupButton;
                                PropertyState activeBadge = homeModel.driveMeHomeActiveBadge;
                                PropertyState driveButton = homeModel.driveMeHomeButton;
                                panel.setVisible(true);
                                if (state.active) {
                                    driveButton.setVisible(true);
                                    activeBadge.setVisible(true);
                                    setupButton.setVisible(false);
                                    return;
                                }
                                driveButton.setVisible(false);
                                activeBadge.setVisible(false);
                                setupButton.setVisible(true);
                                return;
                            }
                        case 17:
                            {
                                PropertyState sosButton = ((app.wiring.DriverComponents) screenModel).sosButton;
                                Boolean loading = (Boolean) payload;
                                sosButton.loading.update(loading);
                                return;
                            }
                        case 18:
                            {
                                app.ui.events.RadiusInfo radius = (app.ui.events.RadiusInfo) payload;
                                app.format.NumberFormatter numbers = provider.numbers();
                                app.text.DriverStrings driverStrings = strings();
                                app.wiring.DriverComponents homeModel = (app.wiring.DriverComponents) screenModel;
                                view.binding.ValueProperty radiusLabel = homeModel.radiusLabel;
                                TextField2 bonusLabel = homeModel.radiusBonusLabel;
                                radiusLabel.setValue(driverStrings.radiusLabel(numbers.formatInt(radius.radius)));
                                int bonus = radius.bonus;
                                // visible is the method-level false and is raised only for a
                                // positive bonus. Example: bonus 2 shows the label with 2 and the
                                // unit for 2; bonus 0 hides it and keeps its previous text.
                                if (bonus > 0) {
                                    visible = true;
                                }
                                bonusLabel.setVisible(visible);
                                if (visible) {
                                    bonusLabel.setValue(driverStrings.radiusBonusLabel(numbers.formatInt(bonus), provider.units().forCount(bonus)));
                                }
                                return;
                            }
                        case 19:
                            {
                                Money balance = (Money) payload;
                                app.wiring.DriverComponents homeModel = (app.wiring.DriverComponents) screenModel;
                                // The wallet button's text is set to an empty string. It is shown
                                // only when a balance is present, since visible is still false on
                                // this path.
                                homeModel.walletButton.setValue("");
                                homeModel.walletButton.setVisible(balance != null ? true : visible);
                                return;
                            }
                        case 20:
                            {
                                view.binding.DialogHost host = ((app.wiring.DriverComponents) screenModel).tripStream;
                                AlertBuilder builder = new AlertBuilder(2);
                                // Ordinal 20: overlay permission. The positive action is
                                // DefaultValueSupplier kind 6 and cancel is the usual kind 22.
                                builder.setPositive(new app.wiring.DefaultValueSupplier(6), strings().overlayPermissionAction());
                                builder.setNegative(new app.order2.EventSupplier(22), provider.texts().cancel());
                                builder.title = strings().overlayPermissionTitle();
                                builder.message = strings().overlayPermissionMessage();
                                host.show(builder.build());
                                return;
                            }
                        case 21:
                            {
                                ui.TripStream host = ((app.wiring.DriverComponents) screenModel).tripStream;
                                app.order2.EventSupplier dismiss = new app.order2.EventSupplier(22);
                                String okText = provider.texts().ok();
                                DialogAction okAction = new DialogAction(dismiss, new app.dialog.ActionResult(okText, primary));
                                Dialogs.showMessage(strings().gpsDisabledTitle(), strings().gpsDisabledMessage(), okAction, host);
                                return;
                            }
                        case 22:
                            {
                                BlockReason reason = (BlockReason) payload;
                                int reasonOrdinal = reason.ordinal();
                                // Ordinal 22: reason 0 gives the admin text, 1 the debt text, and
                                // any other reason the enum's toString. OK sends
                                // DefaultValueSupplier kind 8, not a plain dismiss.
                                message = reasonOrdinal != 0 ? reasonOrdinal != 1 ? reason.toString() : strings().blockedByDebtMessage() : strings().blockedByAdminMessage();
                                dialogs = ((app.wiring.DriverComponents) screenModel).tripStream;
                                app.wiring.DefaultValueSupplier onOk = new app.wiring.DefaultValueSupplier(8);
                                String okText = provider.texts().ok();
                                action = new DialogAction(onOk, new app.dialog.ActionResult(okText, primary));
                                title = strings().blockedTitle();
                                break;
                            }
                        case 23:
                            {
                                app.ui.events.PayoutFailure failure = (app.ui.events.PayoutFailure) payload;
                                PayoutError error = failure.error;
                                Money balance = failure.balance;
                                Money minimum = failure.minimum;
                                // PayoutError ordinal 0 shows the generic failure. Ordinal 4 shows
                                // the balance text with the formatted balance, and 5 the minimum
                                // text with the formatted minimum; each falls back to a generic
                                // text when its Money is null. Any other ordinal shows toString.
                                // Example: ordinal 5 with minimum set passes
                                // money().format(minimum) to payoutMinimumMessage.
                                int errorOrdinal = error.ordinal();
                                if (errorOrdinal != 0) {
                                    if (errorOrdinal != 4) {
                                        if (errorOrdinal != 5) {
                                            message = failure.error.toString();
                                        } else if (minimum != null) {
                                            String amount = provider.money().format(minimum);
                                            message = strings().payoutMinimumMessage(amount);
                                        } else {
                                            message = strings().payoutMinimumGeneric();
                                        }
                                    } else if (balance != null) {
                                        String amount = provider.money().format(balance);
                                        message = strings().payoutBalanceMessage(amount);
                                    } else {
                                        message = strings().payoutBalanceGeneric();
                                    }
                                } else {
                                    message = strings().payoutFailedGeneric();
                                }
                                dialogs = ((app.wiring.DriverComponents) screenModel).tripStream;
                                app.wiring.DefaultValueSupplier onOk = new app.wiring.DefaultValueSupplier(1);
                                String okText = provider.texts().ok();
                                action = new DialogAction(onOk, new app.dialog.ActionResult(okText, primary));
                                title = strings().payoutFailedTitle();
                                break;
                            }
                        case 24:
                            {
                                Money amount = (Money) payload;
                                dialogs = ((app.wiring.DriverComponents) screenModel).tripStream;
                                app.wiring.DefaultValueSupplier onOk = new app.wiring.DefaultValueSupplier(2);
                                String okText = provider.texts().ok();
                                action = new DialogAction(onOk, new app.dialog.ActionResult(okText, primary));
                                title = strings().payoutFailedTitle();
                                // Ordinal 24 reuses the payout failure title with an insufficient
                                // balance message for the Money payload; its OK sends
                                // DefaultValueSupplier kind 2.
                                message = strings().insufficientBalanceMessage(provider.money().format(amount));
                                break;
                            }
                        case 25:
                            {
                                view.binding.DialogHost host = ((app.wiring.DriverComponents) screenModel).tripStream;
                                AlertBuilder builder = new AlertBuilder(2);
                                // Ordinal 25: the battery settings button is SwitchSupplier kind
                                // 29. The dismiss button, kind 22, is labelled OK, and no title is
                                // set.
                                builder.setPositive(new SwitchSupplier(29), provider.texts().openBatterySettings());
                                builder.setNegative(new app.order2.EventSupplier(22), provider.texts().ok());
                                builder.message = strings().batteryOptimizationMessage();
                                host.show(builder.build());
                                return;
                            }
                        case 26:
                            {
                                ui.TripStream host = ((app.wiring.DriverComponents) screenModel).tripStream;
                                app.order2.EventSupplier dismiss = new app.order2.EventSupplier(22);
                                String okText = provider.texts().ok();
                                DialogAction okAction = new DialogAction(dismiss, new app.dialog.ActionResult(okText, primary));
                                // Ordinal 26 passes a null title, so the message stands alone.
                                Dialogs.showMessage(null, strings().serviceUnavailableMessage(), okAction, host);
                                return;
                            }
                        case 27:
                            {
                                view.binding.DialogHost host = ((app.wiring.DriverComponents) screenModel).tripStream;
                                // Ordinal 27 uses oj.IconDialogBuilder, whose constructor takes
                                // the allow action (DefaultValueSupplier kind 7) and its label.
                                // The icon is looked up by name from icons.
                                oj.IconDialogBuilder builder = new oj.IconDialogBuilder(new app.wiring.DefaultValueSupplier(7), provider.texts().allowAction());
                                builder.icon = icons.getIcon("IC_BACKGROUND_RESTRICTIONS");
                                builder.title = strings().backgroundRestrictionTitle();
                                builder.message = strings().backgroundRestrictionMessage();
                                builder.footnote = provider.texts().backgroundRestrictionNote();
                                host.show(builder.build());
                                return;
                            }
                        case 28:
                            {
                                view.binding.DialogHost host = ((app.wiring.DriverComponents) screenModel).tripStream;
                                AlertBuilder builder = new AlertBuilder(2);
                                builder.title = strings().mockLocationTitle();
                                builder.message = strings().mockLocationMessage();
                                // Ordinal 28 has a single close button, set as the positive action
                                // with dismiss kind 22.
                                builder.setPositive(new app.order2.EventSupplier(22), provider.texts().close());
                                host.show(builder.build());
                                return;
                            }
                        case 29:
                            {
                                boolean showSettings = (Boolean) payload;
                                AlertBuilder builder = new AlertBuilder(2);
                                builder.title = provider.texts().locationPermissionTitle();
                                builder.message = provider.texts().locationPermissionMessage();
                                builder.setNegative(new app.order2.EventSupplier(22), provider.texts().ok());
                                // The open-settings button is added only when the Boolean payload
                                // asks for it; otherwise OK is the only button.
                                if (showSettings) {
                                    builder.setPositive(new app.wiring.DefaultValueSupplier(0), permissionTexts().openSettings());
                                }
                                ((app.wiring.DriverComponents) screenModel).tripStream.show(builder.build());
                                return;
                            }
                        case 30:
                            {
                                dialogs = ((app.wiring.DriverComponents) screenModel).tripStream;
                                app.wiring.DefaultValueSupplier onOk = new app.wiring.DefaultValueSupplier(3);
                                String okText = provider.texts().ok();
                                action = new DialogAction(onOk, new app.dialog.ActionResult(okText, primary));
                                title = provider.texts().orderCancelledTitle();
                                // Ordinal 30: the String payload is inserted into the cancellation
                                // message; OK sends DefaultValueSupplier kind 3.
                                message = strings().orderCancelledMessage((String) payload);
                                break;
                            }
                        case 31:
                            {
                                PropertyState updateBanner = ((app.wiring.DriverComponents) screenModel).updateBanner;
                                Boolean loading = (Boolean) payload;
                                updateBanner.loading.update(loading);
                                return;
                            }
                        case 32:
                            {
                                view.binding.DialogHost host = ((app.wiring.DriverComponents) screenModel).tripStream;
                                oj.IconDialogBuilder builder = new oj.IconDialogBuilder(new app.wiring.DefaultValueSupplier(4), strings().updateAction());
                                builder.title = strings().updateTitle();
                                // Ordinal 32: the payload String is itself the dialog message.
                                // Update sends DefaultValueSupplier kind 4 and later sends kind 5.
                                builder.message = (String) payload;
                                builder.addOption(new app.wiring.DefaultValueSupplier(5), strings().laterAction());
                                host.show(builder.build());
                                return;
                            }
                        case 33:
                            {
                                view.binding.DialogHost host = ((app.wiring.DriverComponents) screenModel).tripStream;
                                AlertBuilder builder = new AlertBuilder(2);
                                builder.setNegative(new app.order2.EventSupplier(22), provider.texts().later());
                                builder.title = strings().autoStartTitle();
                                builder.message = strings().autoStartMessage();
                                // Ordinal 33: both buttons, later and close, send dismiss kind 22.
                                builder.addOption(new app.order2.EventSupplier(22), provider.texts().close());
                                host.show(builder.build());
                                return;
                            }
                        // Ordinals 34 and 35 set visibility only; the loading flags of the same
                        // views are set by ordinals 13 and 12.
                        case 34:
                            ((app.wiring.DriverComponents) screenModel).headerView.setVisible((Boolean) payload);
                            return;
                        case 35:
                            ((app.wiring.DriverComponents) screenModel).backToTripButton.setVisible((Boolean) payload);
                            return;
                        default:
                            return;
                    }
                    // Shared end for ordinals 22, 23, 24 and 30: one message dialog with a single
                    // OK action on tripStream.
                    Dialogs.showMessage(title, message, action, dialogs);
                    return;
                }
            case 3:
                {
                    // Screen 3, payment request. Ordinal 0 sets the currency; 1 writes the limit
                    // into the field and clears the error; 2 shows the limit as an error with a
                    // hint; 3 enables confirm; 4 toggles progress.
                    app.bus.TypedEvent paymentEvent = (PaymentRequestEvent) event;
                    Enum type = paymentEvent.type;
                    Object payload = paymentEvent.payload;
                    int ordinal = ((AmountScreenEvent) type).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal == 4) {
                                        if ((Boolean) payload) {
                                            ProgressHost progress = ((app.driver.state.PaymentRequestModel) screenModel).progress;
                                            strings.DataSource texts = provider.texts();
                                            progress.show(new app.binding.ProgressMessage(texts, 1));
                                        } else {
                                            ((app.driver.state.PaymentRequestModel) screenModel).progress.hide();
                                        }
                                    }
                                } else {
                                    PropertyState confirmButton = ((app.driver.state.PaymentRequestModel) screenModel).confirmButton;
                                    Boolean enabled = (Boolean) payload;
                                    confirmButton.enabled.update(enabled);
                                }
                            } else {
                                // l4_2.b takes the ApiMoney payload and gives the Money formatted
                                // here. The error has two lines: the styled amount, then the limit
                                // hint.
                                Money limit = l4_2.b((ApiMoney) payload);
                                ((app.driver.state.PaymentRequestModel) screenModel).amountField.setError(styler().amountText(provider.money().format(limit)) + "\n" + strings().amountLimitHint());
                            }
                        } else {
                            Money limit = l4_2.b((ApiMoney) payload);
                            app.driver.state.PaymentRequestModel paymentModel = (app.driver.state.PaymentRequestModel) screenModel;
                            // Ordinal 1 writes the styled limit as the field's value and clears
                            // any earlier error, so an error set by ordinal 2 does not stay on
                            // screen.
                            paymentModel.amountField.setValue(styler().amountText(provider.money().format(limit)));
                            paymentModel.amountField.setError(null);
                        }
                    } else {
                        // Ordinal 0: l4_2.a gives the Currency from the ApiCurrency payload. A
                        // null currency makes the hint from currencyText(noText), which is null,
                        // and a zero placeholder with no currency.
                        Currency currency = l4_2.a((app.api.ApiCurrency) payload);
                        app.driver.state.PaymentRequestModel paymentModel = (app.driver.state.PaymentRequestModel) screenModel;
                        RouteScreen amountField = paymentModel.amountField;
                        amountField.currency = currency;
                        n00.TextStyler textStyler = styler();
                        int scale = MoneyMath.ZERO;
                        amountField.setHint(textStyler.currencyText(currency != null ? currency.toString() : noText));
                        view.binding.FormScreen input = paymentModel.amountField;
                        provider.money();
                        String zeroAmount = app.format.MoneyFormatter.formatPlain(new Money(Long.valueOf(0L), currency));
                        input.placeholder.update(zeroAmount);
                    }
                    return;
                }
            case 4:
                {
                    app.bus.TypedEvent searchEvent = (RecipientSearchEvent) event;
                    Enum type = searchEvent.type;
                    Object payload = searchEvent.payload;
                    // Screen 4. Ordinal 0 is content loading, 1 the search type, 2 the type-choice
                    // dialog, 3 the contacts pick, 4 query focus, 5 results and 6 results loading.
                    switch (((app.ui.events.SearchAction) type).ordinal()) {
                        case 0:
                            {
                                PropertyState content = ((kz.RecipientSearchModel) screenModel).contentView;
                                Boolean loading = (Boolean) payload;
                                content.loading.update(loading);
                                break;
                            }
                        case 1:
                            {
                                model.SearchType searchType = (model.SearchType) payload;
                                app.text.DriverStrings driverStrings = strings();
                                int searchOrdinal = searchType.ordinal();
                                // Search type 0 switches to phone search and shows the contacts
                                // button; 1 switches to name search and hides it. Any other type
                                // leaves the button, input type and hint as they were. The query
                                // text is cleared after every type change, whichever type arrives.
                                if (searchOrdinal != 0) {
                                    if (searchOrdinal == 1) {
                                        kz.RecipientSearchModel searchModel = (kz.RecipientSearchModel) screenModel;
                                        view.binding.ValueProperty typeButton = searchModel.searchTypeButton;
                                        TextField2 queryField = searchModel.queryField;
                                        typeButton.setValue(driverStrings.byNameLabel());
                                        queryField.setInputType(1);
                                        queryField.setHint(driverStrings.nameHint());
                                        searchModel.contactsButton.setVisible(false);
                                    }
                                } else {
                                    kz.RecipientSearchModel searchModel = (kz.RecipientSearchModel) screenModel;
                                    view.binding.ValueProperty typeButton = searchModel.searchTypeButton;
                                    TextField2 queryField = searchModel.queryField;
                                    typeButton.setValue(driverStrings.byPhoneLabel());
                                    queryField.setInputType(2);
                                    queryField.setHint(driverStrings.phoneHint());
                                    searchModel.contactsButton.setVisible(true);
                                }
                                ((kz.RecipientSearchModel) screenModel).queryField.setText(null);
                                break;
                            }
                        case 2:
                            {
                                app.text.DriverStrings driverStrings = strings();
                                AlertBuilder builder = new AlertBuilder(2);
                                builder.title = driverStrings.searchTypeTitle();
                                // The two options send EventSupplier kinds 14 and 15 and cancel
                                // sends kind 16, not the dismiss kind 22 used in most other
                                // dialogs.
                                builder.addOption(new app.order2.EventSupplier(14), driverStrings.byNameLabel());
                                builder.addOption(new app.order2.EventSupplier(15), driverStrings.byPhoneLabel());
                                builder.setNegative(new app.order2.EventSupplier(16), provider.texts().cancel());
                                Alert dialog = builder.build();
                                ((kz.RecipientSearchModel) screenModel).tripStream.show(dialog);
                                break;
                            }
                        case 3:
                            navigator().ifPresent(new app.binding.ActionConsumer(1));
                            break;
                        case 4:
                            ((kz.RecipientSearchModel) screenModel).queryField.focus();
                            break;
                        case 5:
                            {
                                // Recipients are mapped with SearchFieldSetup kind 17; clicks on
                                // them come back through kind 18 in createBindings.
                                List recipients = (List) payload;
                                ((kz.RecipientSearchModel) screenModel).recipientList.setItems(app.money.Utils.mapList(recipients, new ks.SearchFieldSetup(17)));
                                break;
                            }
                        case 6:
                            {
                                Boolean loading = (Boolean) payload;
                                boolean isLoading = loading;
                                kz.RecipientSearchModel searchModel = (kz.RecipientSearchModel) screenModel;
                                // While loading, the status label shows progress and the list is
                                // hidden; false shows the list again.
                                searchModel.statusLabel.loading.update(loading);
                                searchModel.recipientList.setVisible(!isLoading);
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
            case 5:
                {
                    app.bus.TypedEvent statusEvent = (app.ui.events.AccountStatusEvent) event;
                    Enum type = statusEvent.type;
                    Object payload = statusEvent.payload;
                    // Screen 5, account status. Ordinal 0 picks the status message from a Boolean,
                    // 1 sets the confirm button from an AccountState, 2 sets the contact button's
                    // loading, and 3 toggles the progress overlay.
                    int ordinal = ((AccountStatusEventType) type).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    if ((Boolean) payload) {
                                        ProgressHost progress = ((lz.AccountStatusModel) screenModel).progress;
                                        strings.DataSource texts = provider.texts();
                                        progress.show(new app.binding.ProgressMessage(texts, 1));
                                    } else {
                                        ((lz.AccountStatusModel) screenModel).progress.hide();
                                    }
                                }
                            } else {
                                PropertyState contactButton = ((lz.AccountStatusModel) screenModel).contactButton;
                                Boolean loading = (Boolean) payload;
                                contactButton.loading.update(loading);
                            }
                        } else {
                            AccountState state = (AccountState) payload;
                            lz.AccountStatusModel statusModel = (lz.AccountStatusModel) screenModel;
                            PropertyState confirmButton = statusModel.confirmButton;
                            view.binding.ValueProperty confirmText = statusModel.confirmButton;
                            AccountState notActivated = AccountState.NOT_ACTIVATED;
                            AccountState active = AccountState.ACTIVE;
                            // Only ACTIVE and NOT_ACTIVATED show the confirm button, labelled OK
                            // or activate. Any other state hides it, because visible is false
                            // here, and leaves its old text.
                            confirmButton.setVisible(active == state || notActivated == state ? true : visible);
                            if (active == state) {
                                confirmText.setValue(provider.texts().ok());
                            } else if (notActivated == state) {
                                confirmText.setValue(strings().activateAction());
                            }
                        }
                    } else {
                        boolean isActive = (Boolean) payload;
                        ((lz.AccountStatusModel) screenModel).messageLabel.setValue(isActive ? strings().activeStatusMessage() : strings().inactiveStatusMessage());
                    }
                    return;
                }
            case 6:
                {
                    app.bus.TypedEvent commentEvent = (app.ui.events.CommentEvent) event;
                    // Screen 6 handles only ordinal 0. NO_FUNDS gets the no-funds text and any
                    // other CommentError the general failure text, both written to the title
                    // label.
                    if (((app.ui.events.CommentEventType) commentEvent.type).ordinal() == 0) {
                        ((mz.CommentModel) screenModel).titleLabel.setValue((CommentError) commentEvent.payload == CommentError.NO_FUNDS ? provider.texts().noFundsMessage() : provider.texts().commentFailedMessage());
                    }
                    return;
                }
            case 7:
                // Screens 7, 8, 10 and 12 to 15 delegate to the private handlers above. Each
                // handler casts the event to its own event class.
                handleLocationEvent(event);
                return;
            case 8:
                handleAmountNotesEvent(event);
                return;
            case 9:
                {
                    app.ui.events.InfoEvent infoEvent = (app.ui.events.InfoEvent) event;
                    return;
                }
            case 10:
                handleDriveAction(event);
                return;
            case 11:
                {
                    app.bus.TypedEvent listEvent = (app.ui.events.OptionListEvent) event;
                    Enum type = listEvent.type;
                    Object payload = listEvent.payload;
                    // Screen 11. Ordinal 0 fills the option list through ViewModelSelector kind 2.
                    // Ordinal 1 sets both buttons' loading state and hides the empty panel while
                    // loading. Ordinal 2 hides the secondary button, and no branch in onEvent
                    // shows it again.
                    int ordinal = ((commands.RestrictionsCommand) type).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                ((driver.OptionListModel) screenModel).secondaryButton.setVisible(false);
                            }
                        } else {
                            Boolean loading = (Boolean) payload;
                            boolean isLoading = loading;
                            driver.OptionListModel listModel = (driver.OptionListModel) screenModel;
                            listModel.primaryButton.loading.update(loading);
                            listModel.secondaryButton.loading.update(loading);
                            listModel.emptyPanel.setVisible(!isLoading);
                        }
                    } else {
                        List options = (List) payload;
                        ((driver.OptionListModel) screenModel).optionList.setItems(app.money.Utils.mapList(options, new driver.ViewModelSelector(2)));
                    }
                    return;
                }
            case 12:
                handleSubscriptionInfo(event);
                return;
            case 13:
                handleWalletAction(event);
                return;
            case 14:
                handleScheduleAction(event);
                return;
            case 15:
                handleTimeSetAction(event);
                return;
            case 17:
                {
                    app.bus.TypedEvent radiusEvent = (app.ui.events.WorkingRadiusUpdate) event;
                    app.radius.presenter.WorkingRadiusState radiusModel = (app.radius.presenter.WorkingRadiusState) model;
                    // Screen 17, working radius. Ordinal 0 is the radius (a Long) for the value
                    // text, 1 and 2 show or hide the increase and decrease buttons.
                    int ordinal = ((app.ui.events.RadiusEvent) radiusEvent.type).ordinal();
                    if (ordinal == 0) {
                        // As WorkingRadiusPresenter.handleEvent (first commit) writes it: RadiusFormatter.
                        radiusModel.increaseStartSubject.setText(app.radius.presenter.RadiusFormatter.getInstance(null).format((Long) radiusEvent.payload));
                    } else if (ordinal == 1) {
                        radiusModel.increaseStopSubject.setVisible((Boolean) radiusEvent.payload);
                    } else if (ordinal == 2) {
                        radiusModel.decreaseStartSubject.setVisible((Boolean) radiusEvent.payload);
                    }
                    return;
                }
            default:
                {
                    app.bus.TypedEvent topUpEvent = (TopUpEvent) event;
                    Enum type = topUpEvent.type;
                    Object payload = topUpEvent.payload;
                    // Default top-up screen. Ordinal 0 sets the title from the mode: 0 top-up, 1
                    // withdraw, others unchanged. Ordinal 1 sets the currency, hint and zero
                    // placeholder as on screens 3 and 8. Ordinal 2 sets the amount text.
                    int ordinal = ((app.ui.events.TopUpEventType) type).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                Money amount = (Money) payload;
                                view.binding.FormScreen amountField = ((zy.TopUpModel) screenModel).amountField;
                                provider.money();
                                // The amount is written as plain formatted text, with the same
                                // formatPlain used for the zero placeholder.
                                amountField.setText(app.format.MoneyFormatter.formatPlain(amount));
                            }
                        } else {
                            Currency currency = (Currency) payload;
                            zy.TopUpModel topUpModel = (zy.TopUpModel) screenModel;
                            RouteScreen amountField = topUpModel.amountField;
                            amountField.currency = currency;
                            app.text.DriverStrings driverStrings = strings();
                            int scale = MoneyMath.ZERO;
                            amountField.setHint(driverStrings.amountInCurrency(currency != null ? currency.toString() : noText));
                            view.binding.FormScreen input = topUpModel.amountField;
                            provider.money();
                            String zeroAmount = app.format.MoneyFormatter.formatPlain(new Money(Long.valueOf(0L), currency));
                            input.placeholder.update(zeroAmount);
                        }
                    } else {
                        int modeOrdinal = ((zy.TopUpMode) payload).ordinal();
                        if (modeOrdinal != 0) {
                            if (modeOrdinal == 1) {
                                ((zy.TopUpModel) screenModel).titleLabel.setValue(strings().withdrawTitle());
                            }
                        } else {
                            ((zy.TopUpModel) screenModel).titleLabel.setValue(strings().topUpTitle());
                        }
                    }
                    return;
                }
        }
    }

    /**
     * What a change of the work profile's licence signals to (DispatchRunnable kind 0): the licence
     * field, whose error the signal sets (null clears it, as a changed field's error is cleared).
     */
    @Override
    public Object getOwner() {
        // guess: like the vehicle form's FieldResetTask, the changed field's error goes.
        return (OwnerScreen) () -> value -> ((DriverScreenState) model).licenseField.setError((String) value);
    }

    /** The page showing the screen, as what shows the model's items on it (ComponentFactory kind 10). */
    public final PageView view() {
        // A new PageView wraps the page as it is at the moment of the call; a PageView kept
        // afterwards still holds that page.
        return new PageView(page);
    }

    /** The page a screen is shown on; page is null while the controller is detached. */
    public static final class PageView {
        public final Object page;

        public PageView(Object page) {
            this.page = page;
        }

        /**
         * Shows one of the model's items on the page: the item is bound to it, as attach binds them
         * all. Gives whether there was a page to show it on.
         */
        public Boolean show(Object item) {
            // guess: an item of the model is a property registered with it (ui.Attachable), and
            // showing it means binding it to the page; no caller creates kind 10 to tell more.
            if (page == null) {
                // With no page, nothing is attached and the caller gets FALSE.
                return Boolean.FALSE;
            }
            ((ui.Attachable) item).onAttach(page);
            return Boolean.TRUE;
        }
    }

    /**
     * Builds the rows common to the current and next plans, in this order: duration in whole days
     * when positive, trip cap when set, commission when set. It returns a fresh mutable ArrayList
     * because handleSubscriptionInfo appends more rows to it.
     */
    public ArrayList buildLimitRows(PlanLimits limits) {
        ArrayList rows = new ArrayList<>();
        long duration = limits.duration;
        if (duration > 0L) {
            // Integer division truncates: 172,800,000 ms gives 2 days, and 129,600,000 ms, a day
            // and a half, gives 1.
            long days = duration / 86400000L;
            rows.add(new tz.LimitRow(new tz.LimitLabel(this, 0), new tz.LimitDays(this, days, 0)));
        }
        if (limits.tripCap != null) {
            rows.add(new tz.LimitRow(new tz.LimitLabel(this, 2), new tz.LimitValue(this, limits, 1)));
        }
        if (limits.commission != null) {
            rows.add(new tz.LimitRow(new tz.LimitLabel(this, 3), new tz.LimitValue(this, limits, 2)));
        }
        return rows;
    }
}
