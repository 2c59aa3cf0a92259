/*
 * Builds restore-detection sources for a StatsOwner using the server clock. Kind 0 takes an order
 * and compares how long ago it entered TRANSFERRING with the owner's elapsed-time supplier. It
 * yields APP_RESTORED_DETECTED and DEVICE_REBOOT_DETECTED events where the comparisons hold,
 * passed on with the order to DispatchingListener kind 7. Any other kind takes an event type and
 * pairs it with the owner's orderIds through DispatchingListener kind 8.
 */
package velronia.push;

import api.EventType;
import app.api.OrderStatus;
import api.StatusRecord;

import app.money.ServerClock;

import app.orders.Order;

import app.payment3.q_2;

import app.order3.DispatchingListener;

import z60.d0_2;

public final class RestoreDetector implements p60.h_2 {
    public final ServerClock clock;
    public final StatsOwner owner;
    public final int kind;

    public RestoreDetector(StatsOwner statsOwner, ServerClock serverClock, int kind) {
        this.kind = kind;
        this.owner = statsOwner;
        this.clock = serverClock;
    }

    @Override
    public final Object apply_2(Object obj) {
        switch (this.kind) {
            case 0:
                Order order = (Order) obj;
                StatsOwner statsOwner = this.owner;
                long elapsed = (Long) statsOwner.elapsedRealtime.get();
                ServerClock serverClock = this.clock;
                long now = serverClock.now();
                StatusRecord record = order.findStatus(OrderStatus.TRANSFERRING, true);
                long transferringAt = record != null ? record.timestamp : (Long) null;
                // Server-clock milliseconds since the order reached TRANSFERRING.
                long sinceTransferring = now - transferringAt;
                // Elapsed time since the owner's startElapsed; if the transfer began longer ago,
                // for example 600,000 ms against 120,000 ms, the app-restored event is emitted.
                long sinceStart = elapsed - statsOwner.startElapsed;
                // now minus elapsed gives the point where the elapsed count began; with now
                // 1,000,000, elapsed 300,000 and a transfer at 500,000, 700,000 is later, so a
                // reboot is reported.
                x60.m empty = x60.m.a;
                // Time since the transfer started is compared with the process and device uptime.
                m60.m detections = m60.m.s(
                        (sinceTransferring > sinceStart ? m60.h_2.j(EventType.APP_RESTORED_DETECTED) : q_2.d(empty)).t(),
                        (now - elapsed > transferringAt ? m60.h_2.j(EventType.DEVICE_REBOOT_DETECTED) : q_2.d(empty)).t());
                DispatchingListener listener = new DispatchingListener(7, order, serverClock);
                return q_2.e(new d0_2(detections, listener, 3));
            default:
                EventType eventType = (EventType) obj;
                m60.m orderIds = m60.m.o(this.owner.orderIds);
                DispatchingListener eventListener = new DispatchingListener(8, eventType, this.clock);
                return q_2.e(new d0_2(orderIds, eventListener, 3));
        }
    }
}
