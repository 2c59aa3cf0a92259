/*
 * A single Consumer that serves nine unrelated callbacks. The constructor stores a kind plus two
 * captured objects, and accept casts target, argument and the delivered value to the types that
 * kind expects before acting on them. The captured objects are fixed at construction, so an
 * instance always does the same job; AppInfoCollector, for example, builds kind 0 with itself and
 * its AppProperties sink. Kinds 0 to 8 have their own cases and every other kind value runs the
 * default branch, so a mismatched kind and argument surface as a ClassCastException on the first
 * cast.
 */
package dispatch;

import android.view.View;

import analytics.AnalyticsEvent;

import app.money.StringTrimmer;

import com.google.android.gms.internal.mlkit_vision_face_bundled.qe_2;

import theme.config.ThemeLog;

import app.logging.ErrorLogKeyMap;
import app.logging.LogManager;

import dialog.DialogPresenter;

import app.event.DocumentContentContainer;
import app.event.DocumentEvent;
import app.event.DocumentActionEvent;

import app.expiry.ExpiryDate;
import app.expiry.ExpiryDateDefaults;

import app.order2.FormattedField;

import app.offer.VelroNiaFragment;

import gate.ConsumerGate;

import holder.OfferStateHolder;

import net.jalvovia.HttpMethod;
import net.jalvovia.MutableHttpRequest;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import locationpolicy.LocationPolicyPresenter;
import locationpolicy.PolicyOption;

import app.format.CardFormatter;

import app.factories.MainScreenPresenter;

import menu.MenuItemsCollector;

import module.ScreenCommand;

import app.orders.Offer;

import properties.AppProperties;

import velronia.push.VelroNiaPushHandler;
import velronia.push.ForegroundState;
import velronia.push.ThrottleEntry;

import app.model.Destination;

// One consumer class for several call sites; kind selects the handled case.
public final class ActionDispatcher implements Consumer {
    /**
     * Selects the branch in accept; any value outside 0 to 8, negatives included, falls to the
     * default case.
     */
    public final int kind;
    /**
     * Cast to a different type in each case, so the caller must pass objects matching the kind it
     * chose.
     */
    public final Object target;
    public final Object argument;

    public ActionDispatcher(int kind, Object target, Object qualifier) {
        this.kind = kind;
        this.target = target;
        this.argument = qualifier;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        AppInfoCollector appInfo;
        AppProperties properties;
        ConsumerGate gate;
        Consumer consumer;
        ErrorLogKeyMap errorLogKeyMap;
        String logKey;
        Optional optional;
        LogManager logManager;
        String body;
        MutableHttpRequest mutableHttpRequest;
        // Every case returns after its work, so no case ever falls through into the next.
        switch (this.kind) {
            case 0:
                // The operator list is converted by qe_2.b and stored as the "operator" app
                // property; appInfo is only touched by getClass, which fails fast if it is null.
                appInfo = (AppInfoCollector) this.target;
                properties = (AppProperties) this.argument;
                List list = (List) obj;
                appInfo.getClass();
                properties.set("operator", qe_2.b(list));
                return;
            case 1:
                gate = (ConsumerGate) this.target;
                consumer = (Consumer) this.argument;
                Boolean value = (Boolean) obj;
                // The value is forwarded only while the gate is active at delivery time; otherwise
                // it is dropped, not queued.
                if (gate.active) {
                    consumer.accept(value);
                    return;
                }
                return;
            case 2:
                errorLogKeyMap = (ErrorLogKeyMap) this.target;
                logKey = (String) this.argument;
                Integer count = (Integer) obj;
                try {
                    CardFormatter logger = ThemeLog.LOG;
                    // The count is the text after 'Q' in the second '_'-separated token: "err_Q12"
                    // splits to ["err","Q12"], then "Q12" to ["","12"], giving 12. A key with no
                    // '_' or 'Q' throws ArrayIndexOutOfBoundsException and a non-number throws
                    // NumberFormatException; both are logged and yield an empty Optional, so
                    // MenuItemsCollector is not called.
                    String[] split = logKey.split("_");
                    optional = Optional.ofNullable(Integer.valueOf(split[1].split("Q")[1]));
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    ThemeLog.LOG.logException(e, "LogManagementUtils getCountAsIntOptional({}): {}", logKey, e.getClass().getSimpleName());
                    optional = Optional.empty();
                }
                optional.ifPresent(new MenuItemsCollector(errorLogKeyMap, count, logKey, 1));
                return;
            case 3:
                logManager = (LogManager) this.target;
                body = (String) this.argument;
                mutableHttpRequest = (MutableHttpRequest) obj;
                logManager.getClass();
                // Turns the request into a POST to /api/log/ followed by the manager's
                // logKeyPrefix, carrying the body encoded with the platform default charset.
                mutableHttpRequest.method = HttpMethod.POST;
                mutableHttpRequest.payload = body.getBytes();
                mutableHttpRequest.query = StringTrimmer.concat("/api/log/", logManager.logKeyPrefix);
                return;
            case 4:
                OfferStateHolder offerStateHolder = (OfferStateHolder) this.target;
                Offer pendingOffer = (Offer) this.argument;
                VelroNiaFragment velroNiaFragment = (VelroNiaFragment) obj;
                int offerDefault = ExpiryDateDefaults.DEFAULT;
                // Overwrites whatever the holder's current slot held with an ExpiryDate built from
                // the pending offer and the delivered fragment.
                offerStateHolder.current = new ExpiryDate(pendingOffer, velroNiaFragment);
                return;
            case 5:
                MainScreenPresenter mainScreenPresenter = (MainScreenPresenter) this.target;
                FormattedField formattedField = (FormattedField) this.argument;
                String text = (String) obj;
                // The field key travels with the new text so the receiver of SET_DOCUMENT_TEXT
                // knows which field changed.
                DocumentContentContainer content = new DocumentContentContainer(formattedField.key, text);
                mainScreenPresenter.actionRelay.onNext(new DocumentActionEvent(DocumentEvent.SET_DOCUMENT_TEXT, content));
                return;
            case 6:
                VelroNiaPushHandler velroNiaPushHandler = (VelroNiaPushHandler) this.target;
                HashSet hashSet = (HashSet) this.argument;
                Offer offer = (Offer) obj;
                ForegroundState foregroundState = velroNiaPushHandler.listener;
                Destination offerId = offer.getOfferId();
                // Every offer id seen is added to the caller's set, whether or not any event is
                // built below.
                hashSet.add(offerId);
                // pushThrottles is static, so pending answer events are shared by all handler
                // instances and keyed by offer id.
                HashMap hashMap = VelroNiaPushHandler.pushThrottles;
                ThrottleEntry throttleEntry = (ThrottleEntry) hashMap.get(offerId);
                // On first sighting only instant offers get an entry, holding an
                // "instant_offer_answering" event tagged with the current maximized state, the
                // inverse of that flag and the receive time; non-instant offers are not tracked.
                if (throttleEntry == null) {
                    if (offer.isInstant()) {
                        boolean maximized = foregroundState.enabled;
                        AnalyticsEvent event = velroNiaPushHandler.driverProvider.newEvent("instant_offer_answering");
                        event.param("app_state_on_proto_received", maximized ? "maximized" : "minimized");
                        hashMap.put(offerId, new ThrottleEntry(event, !maximized, System.currentTimeMillis()));
                        return;
                    }
                    return;
                }
                AnalyticsEvent request = throttleEntry.request;
                long now = velroNiaPushHandler.clock.now();
                Long expiresAt = offer.getExpiresAt();
                // An offer already at or past its expiry returns here, sending nothing and leaving
                // its entry in the map.
                if (expiresAt != null && expiresAt.longValue() <= now) {
                    return;
                }
                if (offer.isAnswered()) {
                    request.param("via_bubble", String.valueOf(throttleEntry.dirty));
                    // attempts maps 1 to not_specified, 2 to accept, 3 to reject and 4 to bid.
                    int attempts = throttleEntry.attempts;
                    String answer;
                    if (attempts == 1) {
                        answer = "not_specified";
                    } else if (attempts == 2) {
                        answer = "accept";
                    } else if (attempts == 3) {
                        answer = "reject";
                    } else if (attempts != 4) {
                        throw null;
                    } else {
                        answer = "bid";
                    }
                    request.param("answer", answer);
                    // Reaction time is the foreground state's lastChangedAt minus the stored
                    // receive time, e.g. 5200 - 5000 = 200, and is added only when oneShot holds,
                    // dirty is false and the app is currently maximized.
                    if (throttleEntry.oneShot && !throttleEntry.dirty && foregroundState.enabled) {
                        request.metric("push_reaction_time", foregroundState.lastChangedAt - throttleEntry.timestamp);
                    }
                    request.send();
                    // Removing the entry after sending means each tracked answer event goes out
                    // once; a later update for the same instant offer finds no entry and starts a
                    // new one.
                    hashMap.remove(offerId);
                    return;
                }
                return;
            case 7:
                // Cases 7 and 8 behave the same: the clicked view is ignored and the captured
                // command is opened.
                DialogPresenter searchPresenter = (DialogPresenter) this.target;
                ScreenCommand command = (ScreenCommand) this.argument;
                View view = (View) obj;
                searchPresenter.open(command);
                return;
            case 8:
                DialogPresenter dialogPresenter = (DialogPresenter) this.target;
                ScreenCommand command2 = (ScreenCommand) this.argument;
                View view2 = (View) obj;
                dialogPresenter.open(command2);
                return;
            default:
                // Publishes an ExpiryDate pairing the chosen option's destination with the toggled
                // flag on the presenter's eventSubject.
                LocationPolicyPresenter locationPolicyPresenter = (LocationPolicyPresenter) this.target;
                PolicyOption policyOption = (PolicyOption) this.argument;
                Boolean enabled = (Boolean) obj;
                m70.h_2 eventSubject = locationPolicyPresenter.eventSubject;
                Destination destination = policyOption.destination;
                int policyDefault = ExpiryDateDefaults.DEFAULT;
                eventSubject.onNext(new ExpiryDate(destination, enabled));
                return;
        }
    }
}
