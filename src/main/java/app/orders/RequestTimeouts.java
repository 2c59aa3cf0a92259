/*
 * Builds a lookup of an order through a backup OrderLookup. The lookup result is passed through
 * GeocodeCallbacks 23 and 24. It is then combined with a value built from ORDER_TIMEOUT_MS and the
 * given scheduler, and that combination is wrapped with GeocodeCallbacks 25.
 */
package app.orders;

import app.format.CardFormatter;

import app.geocoding.GeocodeCallbacks;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.payment3.q_2;

import lookup.OrderLookup;

import m60.h_2;
import m60.s_2;

import model.OrderScreen;

import money.MoneyMapper;

import x60.a0_2;
import x60.m;
import x60.o_2;
import x60.z_2;

public abstract class RequestTimeouts {
    public static final CardFormatter LOG = CardFormatter.forClass(RequestTimeouts.class);

    // Time limit for the backup lookup, in milliseconds
    private static final long ORDER_TIMEOUT_MS = 5000L;

    public static h_2 fetchWithTimeout(OrderScreen order,
                                       OrderLookup backupSource,
                                       s_2 scheduler){
        // A null order returns before backupSource or scheduler is used, so neither needs to be
        // non-null on this path.
        if (order == null) return q_2.d(m.a);

        h_2 backupLookup = backupSource.find(MoneyMapper.fromOrder(order))
                .f(new GeocodeCallbacks(23))
                .e(new GeocodeCallbacks(24));

        TimeUnit unit = TimeUnit.MILLISECONDS;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Math.max keeps the delay at zero or above; with the 5000 constant it stays 5000.
        h_2 timeoutIndicator = q_2.d(new a0_2(Math.max(0L, ORDER_TIMEOUT_MS), scheduler));
        Objects.requireNonNull(timeoutIndicator, "timeoutIndicator is null");

        h_2 limitedLookup = q_2.d(new z_2(backupLookup, timeoutIndicator, null));

        return q_2.d(new o_2(limitedLookup, new GeocodeCallbacks(25), 1));

    }
}
