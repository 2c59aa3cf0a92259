package app.booking;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.p_2;

import app.analytics.AnalyticsProvider;

import app.api.AppMode;
import app.api.ChargeResult;
import app.api.EventPayload;
import app.api.FareAmount;
import app.api.FareEntry;
import app.api.ItemRecord;
import app.api.OrderData;
import app.api.PricingRule;
import app.api.RateKey;
import app.api.TripEvent;
import app.api.TripSummary;

import app.format.CardFormatter;

import app.connection.EntryMapper;

import app.di.MessageRouter;

import app.dispatch.Dispatcher;

import app.driver.history.TransactionItem;

import app.dispatch10.TaskHandle;
import app.dispatch10.TaskRunner;

import app.dispatch11.DispatchState;

import app.expiry.ExpiryDate;
import app.expiry.ExpiryDateDefaults;

import app.fare.FareResult;

import app.format.AmountFormatter;
import app.format.DateFormatter;
import app.format.NumberFormatter;

import app.cache.CacheKey;

import app.logging.BookingEvents;

import app.misc.FirebaseWrapper;

import app.model.Destination;
import model.Fare;
import app.model.Money;
import app.api.Route;

import app.money.MoneyMath;
import app.money.SortedEntry;
import app.money.SortedList;
import app.money.StringTrimmer;

import events.FilterEvent;

import ay.Order;
import jobs.JobType;
import app.orders.OrderRepository;

import app.payment.screens.LongExtractor;

import app.records.FareRecord;

import app.request.RequestContext;

import app.session.SessionState;

import app.sorting.FieldComparator;

import app.text.TextResources;

import app.wrapper.TaggedWrapper;

import velronia.push.ServiceHolder;

import offers.DayHeaderItem;
import offers.ListRow;
import offers.OffersPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

/**
 * A single Function type whose caseId picks one of ten mappings, each reading two captured values
 * and the input. They price a fare against rate rules, add a percentage to an amount, build
 * history, fare-record, day-header and list-row items, forward an event payload, wrap a dispatcher
 * task, cast an input before delegating, and fold trip timestamps into per-destination maxima.
 * Case 6 and the default case work through side effects and return Boolean.TRUE. The casts assume
 * each case's own types, so a mismatch throws ClassCastException.
 */
public final class MappingFunction implements Function {
    public final int caseId;
    public final Object first;
    public final Object second;

    public MappingFunction(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.caseId;
        Object obj2 = this.second;
        int d = 0;
        Object obj3 = null;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                ItemRecord pricingTable = (ItemRecord) obj4;
                List rateCards = (List) obj2;
                FareResult fareWithQuote = (FareResult) obj;
                Money calculatedAmount = fareWithQuote.money;
                CardFormatter config = PricingUtils.formatter;
                // Without an amount, the result keeps a null money, but the rest of the fare
                // result is still copied.
                if (calculatedAmount != null) {
                    // With no rate rules, the amount is priced once with a null rule.
                    if (StringTrimmer.isEmpty(rateCards)) {
                        obj3 = PricingUtils.priceFor(pricingTable, calculatedAmount, null);
                    } else {
                        ArrayList arrayList = new ArrayList();
                        for (Iterator it2 = rateCards.iterator(); it2.hasNext(); ) {
                            PricingRule rateCard = (PricingRule) it2.next();
                            Money priceFor = PricingUtils.priceFor(pricingTable, calculatedAmount, rateCard);
                            // Rules for which priceFor gives null are dropped. The first entry
                            // after sorting with FieldComparator(8) wins, and an empty list leaves
                            // the money null.
                            if (priceFor != null) {
                                arrayList.add(priceFor);
                            }
                        }
                        d = 8;
                        Collections.sort(arrayList, new FieldComparator(d));
                        if (!arrayList.isEmpty()) {
                            obj3 = arrayList.get(0);
                        }
                    }
                    obj3 = (Money) obj3;
                }
                Fare fare = fareWithQuote.fare;
                boolean z = fareWithQuote.flag;
                List list = fareWithQuote.items;
                double d7 = fareWithQuote.ratio;
                // A new FareResult is built rather than the input being changed, and only the
                // money may differ.
                return new FareResult((Money) obj3, fare, z, list, d7);
            case 1:
                FareEntry adjustmentEntry = (FareEntry) obj4;
                Money baseMoney = (Money) obj2;
                FareAmount normalized = (FareAmount) obj;
                long j = normalized.amount;
                double fxRate = normalized.percent;
                int i2 = MoneyMath.ZERO;
                // Clamps the percent to 0..100 and turns it into a fraction, so the check below
                // always holds. For example, amount 200, percent 150 and base 1000 give a fraction
                // of 1.0 and a total of 200 + 1000 = 1200.
                double adjustedPercent = Math.max(0.0d, Math.min(100.0d, fxRate)) / 100.0d;
                if (adjustedPercent >= 0.0d) {
                    j += Math.round(baseMoney.amount.longValue() * adjustedPercent);
                }
                // A negative total yields null. The charge takes the base money's currency and the
                // entry's key and source.
                if (j >= 0) {
                    RateKey j3 = adjustmentEntry.key;
                    Money money = new Money(Long.valueOf(j), baseMoney.currency);
                    ChargeResult result = new ChargeResult();
                    obj3 = result;
                    result.key = j3;
                    result.money = money;
                    result.amount = normalized;
                    result.source = adjustmentEntry.source;
                }
                return obj3;
            case 2:
                // Case 2 wraps each order as a history transaction item using the captured texts
                // and formatter.
                TextResources texts = (TextResources) obj4;
                // The history's money formatter (HistoryController hands its ride data's).
                AmountFormatter formatter = (AmountFormatter) obj2;
                Order order = (Order) obj;
                return new TransactionItem(order, texts, formatter);
            case 3:
                AmountFormatter amountFormatter = (AmountFormatter) obj4;
                DateFormatter dateFormatter = (DateFormatter) obj2;
                CacheKey cacheKey = (CacheKey) obj;
                // Builds a fare record from the input cache key and both captured formatters.
                return new FareRecord(cacheKey, amountFormatter, dateFormatter);
            case 4:
                SortedList sortedList = (SortedList) obj4;
                // The day's first job (OffersPresenter): its kind heads the day.
                jobs.Job repository = (jobs.Job) obj2;
                Long value = (Long) obj;
                // Case 4 starts a fresh list ordered by Comparator.comparingLong over
                // LongExtractor(6). It then adds, to the outer list, a day header built from the
                // job's type and the input day value, together with the fresh list's items. The
                // fresh list is returned for the caller to fill.
                Comparator comparator = Comparator.comparingLong(new LongExtractor(6));
                SortedList sortedResult = new SortedList(comparator);
                JobType group = repository.type();
                long longValue = value;
                DayHeaderItem row = new DayHeaderItem(group, longValue);
                ArrayList entries = (ArrayList) sortedResult.items;
                sortedList.add(new SortedEntry(row, entries));
                return sortedResult;
            case 5:
                OffersPresenter presenter = (OffersPresenter) obj4;
                FilterEvent orderState = (FilterEvent) obj2;
                ExpiryDate pair = (ExpiryDate) obj;
                JobType pairGroup = (JobType) pair.first;
                int intValue = (Integer) pair.second;
                // Selected is a reference comparison between the event's selected value and the
                // pair's job type.
                boolean selected = orderState.selected == pair.first;
                TextResources presenterTexts = presenter.texts();
                // The number formatter is read from the session's driver data on each call.
                NumberFormatter numberFormatter = presenter.session.getDriverData();
                return new ListRow(pairGroup, intValue, selected, presenterTexts, numberFormatter);
            case 6:
                TaggedWrapper wrapper = (TaggedWrapper) obj4;
                MessageRouter router = (MessageRouter) obj2;
                EventPayload payload = (EventPayload) obj;
                ((m70.b_2) wrapper.target).onNext(payload);
                SessionState session = router.session;
                Route activeRoute = ((OrderData) session.orderData).route;
                p_2 routeHolder = session.routeHolder;
                // When routeHolder.d is still null and the session has a route, that route is
                // written to it and passed to onNext on routeHolder.a. Once it is set, later
                // payloads skip this step.
                if ((Route) routeHolder.d == null && activeRoute != null) {
                    routeHolder.d = activeRoute;
                    ((m70.b_2) routeHolder.a).onNext(activeRoute);
                }
                Destination destination = session.destination;
                // Only in DEMO mode with a known destination does the destination's text become
                // the Firebase user id. A missing provider or analytics instance skips this.
                if (payload.mode == AppMode.DEMO && destination != null) {
                    String destinationText = destination.toString();
                    BookingEvents events = AnalyticsProvider.get();
                    if (events != null) {
                        FirebaseAnalytics analytics = ((FirebaseWrapper) events).analytics;
                        if (analytics != null) {
                            analytics.setUserId(destinationText);
                        }
                    }
                }
                return Boolean.TRUE;
            case 7:
                Dispatcher this$0 = (Dispatcher) obj4;
                ServiceHolder task = (ServiceHolder) obj2;
                ServiceHolder current = (ServiceHolder) obj;
                // The dispatcher and the captured task go into a TaskRunner of kind 0, wrapped in
                // a new TaskHandle on each call.
                return new TaskHandle(new TaskRunner(0, this$0, task));
            case 8:
                // Class.cast checks the input's type first, throwing ClassCastException on a
                // mismatch and passing null through.
                return ((Function) obj4).apply(((Class) obj2).cast(obj));
            default:
                DispatchState this$02 = (DispatchState) obj4;
                RequestContext watcher = (RequestContext) obj2;
                TripSummary query = (TripSummary) obj;
                HashMap context = this$02.totals;
                // Trips fold into totals as the largest timestamp per destination, starting from
                // the stored value or 0. For example, a stored 100 with trips at 90 and 150 stores
                // 150. With null trips, totals stay unchanged.
                if (query.trips != null) {
                    Destination route = query.destination;
                    long previousMax = (Long) context.getOrDefault(route, 0L);
                    List ride = query.trips;
                    if (ride == null) {
                        ride = Collections.EMPTY_LIST;
                    }
                    for (Object o : ride) {
                        TripEvent candidate = (TripEvent) o;
                        long candidateTs = candidate.timestamp;
                        if (candidateTs > previousMax) {
                            previousMax = candidateTs;
                        }
                    }
                    context.put(route, previousMax);
                }
                m70.h_2 subject = this$02.subject;
                Destination route2 = query.destination;
                // Emits the destination paired with the trips mapped through EntryMapper(watcher,
                // 22).
                ArrayList items = StringTrimmer.mapAll(query.trips, new EntryMapper(watcher, 22));
                int i5 = ExpiryDateDefaults.marker;
                subject.onNext(new ExpiryDate(route2, items));
                return Boolean.TRUE;
        }
    }
}
