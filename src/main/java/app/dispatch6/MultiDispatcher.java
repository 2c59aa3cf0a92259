/*
 * Gathers many unrelated callbacks into one class: the tag fixed at construction picks which
 * branch accept, apply_2 and bind run, and target holds the object that branch casts and works on.
 * Method a always treats target as a PublishRunnable, apply(items, index) always treats it as a
 * RequestParserHolder, and d always forwards to it, whatever the tag. Branches share no state
 * beyond the two final fields, and each reads or writes only its own target and argument. Branches
 * cover fee and fare calculation, in-app update results, preference snapshots, key-set syncing,
 * error reporting and binding of menu, card and transaction rows.
 */
package app.dispatch6;

import bd.s0;

import com.google.android.gms.internal.mlkit_vision_face_bundled.e0_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ve_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.z9_2;

import f0.n1_2;

import app.api.CardBrand;
import app.api.DriverStatus;
import app.api.Fee;
import app.api.FeeComponent;
import app.api.FeeType;
import app.api.FixedFare;
import app.api.ItemRecord;
import app.api.PendingUpdate;
import app.api.RideCatalog;
import app.api.Snowflake;
import app.api.SnowflakeResponse;
import app.api.SnowflakeType;

import app.driver.ui.WaypointTimePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import app.money.StringTrimmer;

import app.order.LocationSourceProvider;

import app.activity.ForegroundActivityFlow;
import app.activity.UpdateDialogResult;
import app.activity.UpdateErrors;
import app.activity.UpdatePriority;
import app.activity.UpdateResult;

import app.analytics.Analytics;
import app.analytics.AnalyticsParams;

import app.format.CardFormatter;

import app.compat2.RemoteConfigRepository;

import app.rx.SharedInstance;

import app.cancel.DriverNavigation;

import app.ui.events.OrderScreenAction;
import app.ui.events.OrderScreenEvent;

import app.presenter.lifecycle.BasePresenter;
import app.presenter.lifecycle.LifecyclePresenter;

import app.sync.KeySetTracker;

import app.quote.FareQuote;

import app.fare.FareSelector;

import app.expiry.ExpiryDate;

import app.estimate.FareEstimate;

import app.selection.FareSelection;

import app.compare.MultiComparator;

import app.ids.IdsProcessor;

import app.removal.RemovedIds;

import app.prefs.EvaluationContext;
import app.prefs.PreferencesSnapshot;
import app.prefs.PreferencesStore;

import app.common.ForwardingHandler;

import app.booking.FareCalculator;
import app.booking.MappingFunction;

import app.dispatch2.FilterPredicate;
import app.dispatch2.SwitchRunnable;

import app.payment.screens.ProjectionFunction;

import payment.form.ViewMapper;
import payment.form.CreditCardItem;
import payment.form.CreditCardListItem;

import app.pipeline.RequestPipeline;

import app.sdk.core.LinkResolver;

import app.inject.CleanupTask;

import app.pix.view.TextColorStyler;

import app.enums.BadgeViewHolder;
import app.enums.SideMenuItemViewHolder;
import app.enums.RatingViewHolder;
import app.enums.StyledItemViewHolder;

import app.session2.RideStateHolder;

import app.session.ScreenPresenter;

import app.logging.TaggedWrapper;

import app.session3.AuthSessionManager;

import app.presentation.view.CardExpirationView;
import app.presentation.view.CardViewHolder;
import app.presentation.view.TextViewStateSetter;
import app.presentation.view.TransactionHolder;

import app.driver.online.PublishRunnable;

import app.observers.TaggedObserver;

import app.binding.ItemBinder;
import app.binding.BoundView;

import app.sidemenu.SideMenuPresenter;

import app.icons.IconModel;

import app.transactions.TransactionItem;
import transactions.TransactionItemView;

import app.json.JsonArrayNode;
import app.json.JsonObjectNode;

import app.network.NetworkRequest;
import app.network.NetworkRequestParser;

import app.requests.RequestParserHolder;

import menu.MenuItem2;
import menu.MenuItemKind;
import menu.MenuItemTag;
import menu.MenuItemSpec;
import menu.StyledItem;
import menu.LevelBadgeItem;
import menu.MenuItemBadge;
import menu.ProfileItem;

import app.binders.AddressState;
import app.binders.IconBinder;
import app.binders.ButtonBinder;

import util.StringBuilderUtils;

import app.model.MessageStyle;

import app.model.Currency;
import domain.FareOption;
import app.model.Money;

import keys.TaggedKey;

import net.valsarex.SessionDispatcher;

// One class serving many callbacks; the tag picks which behaviour runs.
public final class MultiDispatcher implements p60.h_2, ItemBinder, f0.d0_2, m60.e_2, p60.c_2, p60.f_2 {
    /**
     * Picks the branch in accept, apply_2 and bind; it is final, so one instance always takes the
     * same path.
     */
    public final int tag;
    /**
     * The object the chosen branch casts and acts on; its runtime type must match the cast for the
     * tag, or the callback fails with ClassCastException when it fires.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a target that does not suit the tag only fails once a callback
     * runs.
     */
    public MultiDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Runs the stored PublishRunnable before returning the subscriber; success returns the
     * subscriber unchanged.
     */
    @Override
    public m60.c_2 a(m60.c_2 subscriber) {
        PublishRunnable publishRunnable = (PublishRunnable) this.target;
        try {
            publishRunnable.run();
            return subscriber;
        } catch (Throwable error) {
            // On failure the subscriber first receives, through b, an n60.a_2 built from r60.f_2.b
            // and only then gets onError; a TaggedObserver(23) is returned instead of the
            // subscriber.
            p60.a_2 emptyAction = r60.f_2.b;
            subscriber.b(new n60.a_2(emptyAction, 1));
            subscriber.onError(error);
            return new TaggedObserver(23);
        }
    }

    /**
     * Tags 13, 15, 17, 18 and 20 have their own branches; every other tag falls to the key-set
     * branch, which casts target to KeySetTracker.
     */
    @Override
    public void accept(Object value) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 13: {
                LocationSourceProvider location = (LocationSourceProvider) target;
                DriverStatus driverStatus = (DriverStatus) value;
                // A repeated status is ignored, so enabled is recomputed and refresh(false) runs
                // only when the status really changes.
                if (driverStatus != location.status) {
                    location.status = driverStatus;
                    boolean available = true;
                    // Only ONLINE, BUSY and BUSY_AVAILABLE_FOR_JOB leave location enabled; any
                    // other status turns it off.
                    if (driverStatus != DriverStatus.ONLINE && driverStatus != DriverStatus.BUSY && driverStatus != DriverStatus.BUSY_AVAILABLE_FOR_JOB) {
                        available = false;
                    }
                    location.enabled = available;
                    location.refresh(false);
                    return;
                }
                return;
            }
            case 15: {
                ForegroundActivityFlow foregroundActivityFlow = (ForegroundActivityFlow) target;
                Throwable flowResult = (Throwable) value;
                // IGNORED does nothing; HANDLED is tracked as Update_Fail without logging; any
                // other throwable is logged and then tracked.
                if (flowResult != UpdateErrors.IGNORED) {
                    if (flowResult != UpdateErrors.HANDLED) {
                        foregroundActivityFlow.logger.logError("Unexpected error during in-app update", flowResult);
                    }
                    Analytics.track("Update_Fail", new AnalyticsParams(0, true));
                    return;
                }
                return;
            }
            case 17: {
                RemoteConfigRepository repository = (RemoteConfigRepository) target;
                byte[] rawData = (byte[]) value;
                // The raw bytes are stored before parsing, and fetchSubject emits only after parse
                // returns, so subscribers are told once parsed data exists; if parse throws,
                // nothing is emitted.
                repository.storeRawData(rawData);
                repository.parse(rawData);
                repository.fetchSubject.onNext(SharedInstance.INSTANCE);
                return;
            }
            case 18: {
                DriverNavigation cancelSubscriptionChange = (DriverNavigation) target;
                Throwable error = (Throwable) value;
                ((CardFormatter) cancelSubscriptionChange.owner).reportError(error);
                ((Consumer) cancelSubscriptionChange.callback).accept(new OrderScreenEvent(OrderScreenAction.NOTIFY_CANCELLATION_ERROR, null));
                return;
            }
            case 20: {
                BasePresenter presenter = (LifecyclePresenter) target;
                n60.c_2 disposable = (n60.c_2) value;
                // The timer restarts only when the presenter is not stopped and its dispatcher is
                // active; the cast to AuthSessionManager requires the presenter to be one.
                if (!presenter.isStopped()) {
                    SessionDispatcher dispatcher = ((AuthSessionManager) presenter).dispatcher;
                    if (dispatcher.active) {
                        dispatcher.timer.restart();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                KeySetTracker tracker = (KeySetTracker) target;
                LinkedHashSet forUpdate = (LinkedHashSet) value;
                LinkedHashSet trackedKeys = (LinkedHashSet) tracker.trackedKeys;
                // Compares tracked keys with the incoming set; diff.c is applied as removals and
                // diff.b as additions, in place on trackedKeys.
                wk.g_2 diff = e0_2.a(trackedKeys, forUpdate);
                LinkedHashSet keysToRemove = (LinkedHashSet) diff.c;
                LinkedHashSet keysToAdd = (LinkedHashSet) diff.b;
                boolean unchanged = true;
                // The tracked set is touched only when at least one side of the diff is non-empty;
                // otherwise unchanged stays true.
                if (StringTrimmer.isNotEmpty(keysToAdd) || StringTrimmer.isNotEmpty(keysToRemove)) {
                    trackedKeys.removeAll(keysToRemove);
                    trackedKeys.addAll(keysToAdd);
                    unchanged = false;
                }
                // applyChanges runs on every update, even an unchanged one, and its result alone
                // decides whether selectedKeys is emitted.
                boolean applyForUpdate = tracker.applyChanges();
                // The refresh trigger fires with 0L only after the tracked set actually changed.
                if (!unchanged) {
                    ((s0) tracker.refreshTrigger).d(0L);
                }
                // A new LinkedHashSet copy is emitted, so later changes to the tracker's
                // selectedKeys do not alter what subscribers received.
                if (applyForUpdate) {
                    ((m70.b_2) tracker.keysSubject).onNext(new LinkedHashSet<>((LinkedHashSet) tracker.selectedKeys));
                    return;
                }
                return;
            }
        }
    }

    /**
     * Tags 0, 5, 7, 10, 12, 14, 16, 23, 24 and 25 have their own branches; every other tag falls
     * to the LinkResolver branch.
     */
    @Override
    public Object apply_2(Object value) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 0: {
                Money baseFare = (Money) target;
                Fee fee = (Fee) value;
                Money result = null;
                // Only a TRANSACTIONAL fee with both base fare and fee present can give a value;
                // otherwise an empty Optional comes back.
                if (baseFare != null && fee != null && fee.type == FeeType.TRANSACTIONAL) {
                    List<FeeComponent> components = fee.components;
                    long fixedTotal = 0;
                    double percentageTotal = 0.0;
                    if (components == null) {
                        // Null components count as none, which makes the total zero and the result
                        // empty.
                        components = Collections.EMPTY_LIST;
                    }
                    for (FeeComponent component : components) {
                        fixedTotal += component.fixedAmount;
                        percentageTotal += component.percentage;
                    }
                    // Percentages add up and apply once to the base amount, then fixed parts are
                    // added. Example: base 2000, components (fixed 50, 2.5%) and (fixed 0, 0.5%)
                    // give round(2000 × 3.0 / 100) + 50 = 110.
                    long total = Math.round(baseFare.amount.longValue() * percentageTotal / 100.0d) + fixedTotal;
                    // A total of zero or below gives an empty Optional rather than a zero fee; the
                    // currency is always the base fare's.
                    if (total > 0) {
                        result = new Money(Long.valueOf(total), baseFare.currency);
                    }
                }
                return Optional.ofNullable(result);
            }
            case 5: {
                RequestPipeline pipeline = (RequestPipeline) target;
                List classification = (List) value;
                // An empty list returns FareQuote.EMPTY without touching the cache.
                return classification.size() > 0 ? (FareQuote) pipeline.cache.apply(classification) : FareQuote.EMPTY;
            }
            case 7: {
                m60.a_2 completable = (m60.a_2) target;
                Objects.requireNonNull(value, "completionValue is null");
                return app.payment3.q_2.f(new a70.w_2(completable, null, value, 1));
            }
            case 10: {
                HashMap requestIds = (HashMap) target;
                RemoteConfigRepository repository = (RemoteConfigRepository) value;
                Objects.requireNonNull(repository);
                SwitchRunnable task = new SwitchRunnable(11, repository, requestIds);
                return app.payment3.q_2.b(new v60.f_2(task, 2));
            }
            case 12: {
                FareSelector selector = (FareSelector) target;
                ExpiryDate expiryDate = (ExpiryDate) value;
                Optional optView = (Optional) expiryDate.first;
                List quotes = (List) expiryDate.second;
                // Three outcomes: no quotes or no view gives FareSelection.EMPTY; no item record
                // keeps the quotes with null record and quote; otherwise a quote is chosen.
                if (!quotes.isEmpty() && optView.isPresent()) {
                    ItemRecord itemRecord = selector.getItemRecord();
                    if (itemRecord != null) {
                        // Each quote is copied field by field into a FareOption; a null quote
                        // throws NullPointerException.
                        ArrayList<FareOption> state = new ArrayList<>(quotes.size());
                        for (FareQuote quote : (List<FareQuote>) quotes) {
                            Objects.requireNonNull(quote);
                            FareOption option = new FareOption();
                            option.price = quote.price;
                            option.productId = quote.productId;
                            option.label = quote.label;
                            option.extras = quote.extras;
                            state.add(option);
                        }
                        ArrayList availableRides = ((RideCatalog) optView.get()).rides;
                        Currency currencyCode = Currency.USD;
                        double factor = selector.getFactor();
                        FixedFare fixedFare = itemRecord.fixedFare;
                        Optional optional;
                        // An enabled fixed fare overrides computed prices: its amount in USD, the
                        // first option (null if none), an empty list and factor 1.0 instead of the
                        // selector's factor.
                        if (fixedFare != null && !fixedFare.disabled) {
                            Money fare = new Money(itemRecord.fixedFare.amount, currencyCode);
                            FareOption firstOption = (FareOption) (!state.isEmpty() ? state.get(0) : null);
                            List ins = Collections.EMPTY_LIST;
                            boolean hasReturn = ve_2.b(itemRecord, ins);
                            optional = Optional.of(new FareEstimate(fare, firstOption, hasReturn, ins, 1.0d));
                        } else if (StringTrimmer.isEmpty(state)) {
                            // With no options, the fare comes from ve_2.a using the selector's
                            // factor and no option.
                            optional = ve_2.a(itemRecord, null, factor);
                        } else {
                            // Otherwise each option runs through FareCalculator, is filtered and
                            // projected, and the smallest under MultiComparator(7) is kept.
                            optional = state.stream().map(new FareCalculator(itemRecord, factor)).filter(new FilterPredicate(4)).map(new ProjectionFunction(20)).min(new MultiComparator(7));
                        }
                        // The chosen estimate is mapped with the item record and available rides,
                        // then through ViewMapper; an empty result becomes null and then
                        // FareQuote.EMPTY.
                        FareOption selectedOption = (FareOption) optional.map(new MappingFunction(0, itemRecord, availableRides)).map(new ViewMapper(16)).orElse(null);
                        FareQuote selectedQuote = selectedOption == null ? FareQuote.EMPTY : new FareQuote(selectedOption);
                        FareSelection resultList = new FareSelection(quotes, itemRecord, selectedQuote);
                        return resultList;
                    }
                    FareSelection withoutItem = new FareSelection(quotes, null, null);
                    return withoutItem;
                }
                FareSelection empty = FareSelection.EMPTY;
                return empty;
            }
            case 14: {
                UpdatePriority priority = (UpdatePriority) target;
                UpdateDialogResult dialogResult = (UpdateDialogResult) value;
                // Ordinal 0 gives USER_CANCELLED; any other result gives UPDATED when priority is
                // REQUIRED and UPDATING otherwise.
                return dialogResult.ordinal() != 0 ? priority == UpdatePriority.REQUIRED ? UpdateResult.UPDATED : UpdateResult.UPDATING
                        : UpdateResult.USER_CANCELLED;
            }
            case 16: {
                IdsProcessor processor = (IdsProcessor) target;
                RemovedIds removedIds = (RemovedIds) value;
                return processor.process(removedIds);
            }
            case 23: {
                PreferencesStore store = (PreferencesStore) target;
                SharedInstance sharedInstance = (SharedInstance) value;
                Objects.requireNonNull(store);
                // The snapshot holds a HashMap copy of the entries read at this moment, so later
                // changes to that map object do not reach it.
                HashMap map = new HashMap(store.preferences.getAll());
                return new PreferencesSnapshot(new EvaluationContext(new ForwardingHandler(map)));
            }
            case 24: {
                TaggedWrapper wrapper = (TaggedWrapper) target;
                PendingUpdate update = (PendingUpdate) value;
                Objects.requireNonNull(wrapper);
                SwitchRunnable task = new SwitchRunnable(12, wrapper, update);
                return app.payment3.q_2.b(new v60.f_2(task, 2));
            }
            case 25: {
                SnowflakeType snowflakeType = (SnowflakeType) target;
                ArrayList snowflakes = ((SnowflakeResponse) value).snowflakes;
                Optional optional = Optional.empty();
                // A null or empty list gives an empty Optional.
                if (snowflakes == null || snowflakes.isEmpty()) {
                    return optional;
                }
                Iterator iterator = snowflakes.iterator();
                // The first snowflake of the wanted type wins in list order; later ones of the
                // same type are skipped.
                while (iterator.hasNext()) {
                    Snowflake snowflake = (Snowflake) iterator.next();
                    if (snowflake.type == snowflakeType) {
                        return Optional.of(snowflake);
                    }
                }
                return optional;
            }
            default: {
                LinkResolver resolver = (LinkResolver) target;
                SharedInstance ignored = (SharedInstance) value;
                LinkedList pendingLinks = (LinkedList) resolver.pendingLinks;
                Objects.requireNonNull(pendingLinks);
                CleanupTask task = new CleanupTask(pendingLinks, 16);
                return app.payment3.q_2.b(new v60.f_2(task, 2));
            }
        }
    }

    /**
     * Reads the element at index, giving null when the index is out of range or the element is not
     * a JSON object.
     */
    @Override
    public Object apply(Object items, Object index) {
        RequestParserHolder holder = (RequestParserHolder) this.target;
        JsonArrayNode array = (JsonArrayNode) items;
        int position = (Integer) index;
        ArrayList elements = array.items;
        Object element = (position >= 0 && position < elements.size()) ? elements.get(position) : null;
        JsonObjectNode object = element instanceof JsonObjectNode ? (JsonObjectNode) element : null;
        if (object != null) {
            String id = object.getString("id", null);
            NetworkRequest request = ((NetworkRequestParser) holder.parser).parse(object.getObject("network_request"));
            // Both a non-null id and a parsed network request are needed; if either is missing the
            // result is null.
            if (id != null && request != null) {
                return new TaggedKey(id, request);
            }
        }
        return null;
    }

    /**
     * Tag 1 binds side-menu rows, tag 11 card rows, and every other tag transaction rows.
     */
    @Override
    public void bind(Object item, BoundView view) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 1: {
                SideMenuPresenter presenter = (SideMenuPresenter) target;
                MenuItem2 menuItem = (MenuItem2) item;
                MenuItemKind menuItemKind = (MenuItemKind) view;
                presenter.getClass();
                // Icon, badge and main text are bound for every menu row; the extra line depends
                // on the view kind.
                SideMenuItemViewHolder sideMenuItemViewHolder = (SideMenuItemViewHolder) menuItemKind;
                IconBinder tiled = sideMenuItemViewHolder.getIconBinding();
                StringBuilderUtils.loadIcon(presenter.model, menuItem.iconName, tiled);
                sideMenuItemViewHolder.getBadgeIndicator().setVisible(menuItem.highlighted);
                AddressState mainText = sideMenuItemViewHolder.getMainText();
                String itemTextContent = menuItem.value;
                mainText.getClass();
                mainText.setText(itemTextContent);
                // Each kind casts the item to its matching type, so a view kind paired with the
                // wrong item type throws ClassCastException.
                if (menuItemKind instanceof MenuItemTag) {
                    MenuItemTag menuItemTag = (MenuItemTag) menuItemKind;
                    StyledItem styledItem = (StyledItem) menuItem;
                    String subtitle = styledItem.subtitle;
                    TextColorStyler secondaryTextCreator = ((StyledItemViewHolder) menuItemTag).getSecondaryTextBinding();
                    secondaryTextCreator.getClass();
                    secondaryTextCreator.setText(subtitle);
                    secondaryTextCreator.setStyle(styledItem.badgeState);
                    // The secondary line shows only when the subtitle has text; the badge and
                    // profile lines below follow the same rule.
                    secondaryTextCreator.setVisible(StringTrimmer.hasText(subtitle));
                } else if (menuItemKind instanceof MenuItemBadge) {
                    MenuItemBadge levelItemKind = (MenuItemBadge) menuItemKind;
                    String levelText = ((LevelBadgeItem) menuItem).levelText;
                    AddressState secondaryText = ((BadgeViewHolder) levelItemKind).getSecondaryText();
                    secondaryText.getClass();
                    secondaryText.setText(levelText);
                    secondaryText.setVisible(StringTrimmer.hasText(levelText));
                } else if (menuItemKind instanceof MenuItemSpec) {
                    MenuItemSpec menuItemSpec = (MenuItemSpec) menuItemKind;
                    String profileName = ((ProfileItem) menuItem).profileName;
                    WaypointTimePresenter ratingContainer = ((RatingViewHolder) menuItemSpec).getRatingBinding();
                    ratingContainer.getClass();
                    ratingContainer.setText(profileName);
                    ratingContainer.setVisible(StringTrimmer.hasText(profileName));
                }
                return;
            }
            case 11: {
                ScreenPresenter presenter = (ScreenPresenter) target;
                CreditCardItem creditCardItem = (CreditCardItem) item;
                CreditCardListItem creditCardListItem = (CreditCardListItem) view;
                RideStateHolder stateHolder = presenter.stateHolder;
                CardViewHolder cardViewHolder = (CardViewHolder) creditCardListItem;
                IconBinder iconView = cardViewHolder.getIconView();
                IconModel model = presenter.model;
                CardBrand cardInfo = creditCardItem.expiryDate;
                boolean isDefault = creditCardItem.isDefault;
                boolean isExpired = creditCardItem.isExpired;
                // The brand icon comes from z9_2.b applied to the item's expiryDate field.
                StringBuilderUtils.loadIcon(model, z9_2.b(cardInfo), iconView);
                ButtonBinder optionBinding = cardViewHolder.getNonActiveOptionView();
                AddressState numberView = cardViewHolder.getNumberView();
                String labelText = creditCardItem.holderName;
                numberView.getClass();
                numberView.setText(labelText);
                CardExpirationView expirationView = cardViewHolder.getExpirationView();
                String detailText = creditCardItem.maskedNumber;
                expirationView.getClass();
                expirationView.setText(detailText);
                // A blocked card shows its masked number in ERROR style; any other card uses
                // NORMAL.
                expirationView.setStyle(creditCardItem.isBlocked ? MessageStyle.ERROR : MessageStyle.NORMAL);
                cardViewHolder.getCardMenu().setVisible(creditCardItem.isLinked);
                // The swipe area shows when the card is default, verified or expired.
                cardViewHolder.getCardSwipe().setVisible(isDefault || creditCardItem.isVerified || isExpired);
                // The option label appears only for expired or default cards; if both apply,
                // expiredCardText wins over defaultCardText.
                if (!isExpired && !isDefault) {
                    optionBinding.setVisible(false);
                    return;
                }
                optionBinding.setVisible(true);
                optionBinding.setText(isExpired ? stateHolder.getSettings().expiredCardText() : stateHolder.getSettings().defaultCardText());
                return;
            }
            default: {
                // Transaction rows bind icon, date and amount; the date's enabled state and the
                // amount's style come from the item.
                ScreenPresenter basePresenter = (ScreenPresenter) target;
                TransactionItem viewModel = (TransactionItem) item;
                TransactionHolder transactionHolder = (TransactionHolder) (TransactionItemView) view;
                IconBinder purposeIcon = transactionHolder.getIconView();
                StringBuilderUtils.loadIcon(basePresenter.model, viewModel.icon, purposeIcon);
                TextViewStateSetter dateText = transactionHolder.getDateView();
                String date = viewModel.date;
                dateText.getClass();
                dateText.setText(date);
                dateText.setEnabled(viewModel.enabled);
                TextColorStyler amountText = transactionHolder.getAmountView();
                String amount = viewModel.amount;
                amountText.getClass();
                amountText.setText(amount);
                amountText.setStyle(viewModel.amountStyle);
                return;
            }
        }
    }

    /**
     * Forwards the request unchanged to target, which must be an f0.d0_2.
     */
    @Override
    public void d(n1_2 request) {
        ((f0.d0_2) this.target).d(request);
    }

    /**
     * Fixes tag 6 and stores the runnable that method a runs.
     */
    public MultiDispatcher(m60.a_2 source, PublishRunnable publishRunnable) {
        this.tag = 6;
        this.target = publishRunnable;
    }
}
