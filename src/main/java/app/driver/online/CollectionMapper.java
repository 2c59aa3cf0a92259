package app.driver.online;

import app.api.OfferEntry;
import app.api.OrderStatus;
import app.booking.BookingStatuses;
import app.connection.MappingFunction;
import app.dispatch2.FilterPredicate;
import app.navapps.NavigationApp;
import app.orders.Order;
import app.rx.SharedInstance;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

// Function, bi-function and predicate implementations selected by kind.
public final class CollectionMapper implements p60.h_2, p60.c_2, p60.i_2 {
    public final int kind;

    public CollectionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object object) {
        // Kind picks the behaviour. Kinds 2, 10 and 14 and above fall to the default branch, which
        // expects an Optional of OfferEntry.
        switch (kind) {
            case 0:
                Long l = (Long) object;
                TimeUnit timeUnit = OfferConfig.TIME_UNIT;
                // Kind 0 yields TRUE whatever the Long is. Kind 3 does the same for any
                // NavigationApp.
                return Boolean.TRUE;
            case 1:
                return Optional.of((NavigationApp) object);
            case 3:
                NavigationApp navigationApp = (NavigationApp) object;
                return Boolean.TRUE;
            case 4:
                // True only for two or more elements, so an empty or single-element collection
                // gives false.
                return ((Collection) object).size() >= 2;
            case 5:
                // Collecting to a set drops duplicates. Kinds 7, 11 and 13 do the same; only kind
                // 12 keeps a list with order and duplicates.
                return (Set) ((Collection) object).stream().filter(new FilterPredicate(24)).collect(Collectors.toSet());
            case 6:
                Collection collection = (Collection) object;
                // An empty collection takes a separate call instead of being passed on.
                return collection.isEmpty() ? app.payment3.q_2.d(x60.m.a) : m60.h_2.j(collection);
            case 7:
                return (Collection) ((Collection) object).stream().filter(new FilterPredicate(25)).collect(Collectors.toSet());
            case 8:
                Order order = (Order) object;
                return SharedInstance.INSTANCE;
            case 9:
                return (Collection) object;
            case 11:
                return (Collection) ((Collection) object).stream().filter(new FilterPredicate(28)).collect(Collectors.toSet());
            case 12:
                return (Collection) ((Collection) object).stream().filter(new FilterPredicate(26)).collect(Collectors.toList());
            case 13:
                return (Collection) ((Collection) object).stream().filter(new FilterPredicate(27)).collect(Collectors.toSet());
            default:
                Optional optional = (Optional) object;
                // An empty Optional stays empty; otherwise only the entry's value is kept.
                return !optional.isPresent() ? Optional.empty() : Optional.of(((OfferEntry) optional.get()).value);
        }
    }

    @Override
    public boolean test(Object object) {
        // Every kind except 10 expects a Boolean and unboxes it, so a null input throws.
        switch (this.kind) {
            case 10:
                OrderStatus status = ((Order) object).getStatus();
                return BookingStatuses.TRANSFERRING_STATES.contains(status);
            default:
                return (Boolean) object;
        }
    }

    @Override
    public Object apply(Object object, Object object2) {
        // Ignores kind. Every element is mapped with the same Optional, and the list keeps the
        // input order.
        Collection collection = (Collection) object;
        Optional optional = (Optional) object2;
        return (Collection) collection.stream().map(new MappingFunction(optional, 28)).collect(Collectors.toList());
    }
}
