/*
 * Clock that returns system time while offsetMillis is zero, and otherwise the value from source
 * plus that offset; the constructor registers a PendingAction holding this clock, source and host
 * on the host's events.
 */
package app.money;

import app.actions.PendingAction;

import app.clock.ClockHost;

import app.factories.ValueSupplier;

import r60.f_2;

import u60.i_2;

public final class ServerClock implements app.time.Clock {
    public final ValueSupplier source;
    public long   offsetMillis;

    public ServerClock(final ClockHost host, final ValueSupplier source) {
        this.source = source;
        host.events.d(new i_2(
                new PendingAction(this, source, host, 25),
                f_2.f));
    }

    @Override
    public long now() {
        // An offset of exactly zero also falls back to system time, and source.get() must yield a
        // Long, since a null would throw when unboxed.
        if (offsetMillis != 0L) {
            return (Long) source.get() + offsetMillis;
        } else {
            return System.currentTimeMillis();
        }
    }
}
