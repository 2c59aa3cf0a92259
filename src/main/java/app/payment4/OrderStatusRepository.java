/*
 * Keeps a StatusCache in step with the service's status subject through SwitchedCallback mode 12,
 * and serves status streams per destination from that cache.
 */
package app.payment4;

import java.util.HashMap;
import java.util.Objects;
import java.util.Optional;

import app.deps.StatusDependencies;
import app.dispatch11.SwitchedCallback;
import app.filters.DestinationFilter;
import app.mappers.StatusMappers;
import app.model.Destination;
import app.model.DestinationStatus;
import app.status.StatusCache;

import z60.f0_2;

public final class OrderStatusRepository {
    public final StatusCache statusCache;

    public OrderStatusRepository(StatusDependencies statusDependencies, StatusCache statusCache) {
        this.statusCache = statusCache;
        m70.h_2 statusSubject = statusDependencies.component.service.statusSubject;
        Objects.requireNonNull(statusCache);
        SwitchedCallback switchedCallback = new SwitchedCallback(statusCache, 12);
        statusSubject.getClass();
        n60.c_2 disposable = app.payment3.q_2.b(new f0_2(statusSubject, switchedCallback)).j();
        new f70.j_2(16, 0).a(disposable);
    }

    /**
     * Filters the cache's updates to one destination with DestinationFilter mode 2 and maps them
     * with StatusMappers mode 2. The result is passed to m60.m.f after an initial source, which is
     * the argument given first.
     */
    public final m60.m observeStatus(Destination destination) {
        StatusCache statusCache = this.statusCache;
        m70.h_2 updates = (m70.h_2) statusCache.updates;
        DestinationFilter destinationFilter = new DestinationFilter(destination, 2);
        updates.getClass();
        m60.m filtered = app.payment3.q_2.e(new z60.c_2(updates, destinationFilter, 5));
        StatusMappers statusMappers = new StatusMappers(2);
        filtered.getClass();
        m60.m mapped = app.payment3.q_2.e(new z60.d0_2(filtered, statusMappers, 3));
        HashMap cache = (HashMap) statusCache.cache;
        m60.m initial;
        // A cached status becomes one Optional that is never empty, having just been checked as
        // non-null; with no entry, the fixed z60.y_2.a source takes its place.
        if (cache.get(destination) != null) {
            initial = m60.m.q(Optional.ofNullable((DestinationStatus) cache.get(destination)));
        } else {
            initial = app.payment3.q_2.e(z60.y_2.a);
        }
        mapped.getClass();
        Objects.requireNonNull(initial, "other is null");
        return m60.m.f(initial, mapped);
    }
}
