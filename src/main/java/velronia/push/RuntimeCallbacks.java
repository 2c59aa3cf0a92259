/*
 * Collects small stateless callbacks whose behaviour kind selects, so one object can act as a
 * predicate, function, two-argument function, executor lookup or listener. The predicates filter
 * system events, orders, location fixes and value pairs. The functions wrap destinations in
 * OfferKey, pick a first result, read an order's assignment and test collections. The two-argument
 * function folds location fixes into OrderStatistics and computes a gap ratio. Static helpers read
 * the font weight adjustment and inset edges.
 */
package velronia.push;

import android.content.res.Configuration;
import android.graphics.Insets;

import com.google.android.gms.internal.mlkit_vision_face_bundled.b0_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.RegistrarExecutors;

import app.api.OrderStatus;
import api.StatusRecord;

import app.booking.BookingStatuses;

import app.money.ValuePair;

import app.dispatch6.MultiDispatcher;

import app.system.SystemEvent;

import app.orders.Order;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ScheduledExecutorService;

import app.payment3.q_2;

import keys.OfferKey;

import app.model.Destination;
import model.LocationFix;

import app.pipeline.RequestPipeline;

import responses.ResultList;

import results.ResultItem;

import stats.LocationStats;
import stats.OrderStatistics;

import y.m1_2;

import z60.d0_2;

public final class RuntimeCallbacks implements p60.i_2, p60.c_2, na.g_2, qf.e_2, fh.a_2, OnSuccessListener, p60.h_2, qf.d_2, p60.f_2 {
    public final int kind;

    public RuntimeCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * source is accepted but not kept; only kind is stored.
     */
    public RuntimeCallbacks(Object source, int kind) {
        this.kind = kind;
    }

    /**
     * Reads the field directly, so it needs an API level where Configuration.fontWeightAdjustment
     * exists.
     */
    public static int fontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    public static int insetLeft(Insets insets) {
        return insets.left;
    }

    public static int insetTop(Insets insets) {
        return insets.top;
    }

    public static int insetRight(Insets insets) {
        return insets.right;
    }

    public static int insetBottom(Insets insets) {
        return insets.bottom;
    }

    @Override
    public void a(Exception exc) {
    }

    @Override
    public void accept(Object obj) {
    }

    @Override
    public Object apply_2(Object obj) {
        switch (this.kind) {
            case 17:
                return new OfferKey((Destination) obj);
            case 23:
                ResultItem[] items = ((ResultList) obj).items;
                // A null or empty items array yields null as the single value.
                return m60.h_2.m(items != null && items.length != 0 ? items[0] : null);
            case 24:
                RequestPipeline pipeline = (RequestPipeline) obj;
                m60.m source = pipeline.source;
                MultiDispatcher dispatcher = new MultiDispatcher(pipeline, 5);
                return q_2.e(new d0_2(source, dispatcher, 3));
            case 25:
                // A missing assignment becomes Optional.empty() rather than null.
                return Optional.ofNullable(((Order) obj).getAssignment());
            case 27:
                // Boxed as true when the collection has at least one element.
                return !((Collection) obj).isEmpty();
            default:
                return q_2.b(v60.h_2.a);
        }
    }

    @Override
    public List b(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's components unchanged.
        return componentRegistrar.getComponents();
    }

    @Override
    public void e(fh.b_2 handler) {
    }

    @Override
    public Object g(m1_2 container) {
        // Kinds 18, 19 and 20 return Firebase's background, lite and blocking scheduled executors;
        // every other kind returns the UI executor.
        switch (this.kind) {
            case 18:
                return (ScheduledExecutorService) RegistrarExecutors.BACKGROUND.get();
            case 19:
                return (ScheduledExecutorService) RegistrarExecutors.LITE.get();
            case 20:
                return (ScheduledExecutorService) RegistrarExecutors.BLOCKING.get();
            default:
                Lazy lazyExecutor = RegistrarExecutors.BACKGROUND;
                return com.google.firebase.concurrent.UiExecutor.INSTANCE;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Logs the installation id received as the success value.
        b0_2.c("Starting InAppMessaging runtime with Installation ID " + ((String) obj));
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SystemEvent) obj) == SystemEvent.LOCATION_PROVIDERS;
            case 1:
                return ((SystemEvent) obj) == SystemEvent.NETWORK_CONNECTION_CHANGED;
            case 2:
                return ((Order) obj).getStatus() == OrderStatus.TRANSFERRING;
            case 3:
                return !((LocationFix) obj).mocked;
            case 6:
                Order order = (Order) obj;
                // True for any cancelled or completed status, meaning the order has ended.
                return BookingStatuses.CANCELLED_STATES.contains(order.getStatus()) || BookingStatuses.COMPLETED_STATES.contains(order.getStatus());
            case 26:
                return !((Boolean) obj).booleanValue();
            default:
                ValuePair pair = (ValuePair) obj;
                Object first = pair.first;
                // The default predicate is true only when both halves of the pair are non-null.
                return (first == null || pair.second == null) ? false : true;
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 4:
                OrderStatistics statistics = (OrderStatistics) obj;
                LocationFix fix = (LocationFix) obj2;
                LocationStats stats = statistics.stats;
                // A lastFixTime of 0 marks the first fix, so no gap is counted for it.
                if (statistics.lastFixTime != 0) {
                    // One second of normal spacing is subtracted, and only gaps over 10 s count.
                    // Fixes at 5,000 and 17,500 add 11,500 ms, while fixes at 5,000 and 15,500 add
                    // nothing.
                    long gap = (fix.time - statistics.lastFixTime) - 1000;
                    if (gap > 10000) {
                        stats.gapMillis += gap;
                    }
                }
                statistics.lastFixTime = fix.time;
                float accuracy = fix.accuracy;
                // Buckets have exclusive upper bounds: 99.9 counts under 100 m, 100.0 under 500 m
                // and 1000.0 over 1000 m.
                if (accuracy < 100.0f) {
                    stats.under100m++;
                } else if (accuracy < 500.0f) {
                    stats.under500m++;
                } else if (accuracy < 1000.0f) {
                    stats.under1000m++;
                } else {
                    stats.over1000m++;
                }
                return statistics;
            default:
                Order order = (Order) obj;
                OrderStatistics orderStatistics = (OrderStatistics) obj2;
                StatusRecord record = order.findStatus(OrderStatus.TRANSFERRING, true);
                long longValue = record != null ? record.timestamp : (Long) null;
                OrderStatus status = order.getStatus();
                LocationStats locationStats = orderStatistics.stats;
                // Divides the accumulated gap time by the span from TRANSFERRING to the end time;
                // for example, 30,000 ms of gaps over a 600,000 ms span gives 0.05.
                locationStats.gapRatio = locationStats.gapMillis / ((double) ((BookingStatuses.CANCELLED_STATES.contains(status) ? order.getEndTime() : order.getEndTime()).longValue() - longValue));
                return orderStatistics;
        }
    }
}
