/*
 * Bundles many unrelated filter tests into one Predicate and picks the test by the kind number
 * fixed at construction. test casts its argument to the type that kind expects, so any other type
 * throws ClassCastException. Any kind outside 0 to 27 falls through to the archived-order test.
 * Many kinds check whether a value is null, read a boolean flag, or check whether an order status
 * is in one of the BookingStatuses sets.
 */
package app.dispatch2;

import android.view.View;

import app.api.FeatureFlag;
import app.api.OrderStatus;
import app.api.OrderUpdate;
import app.api.Profile;
import app.api.Quote;
import app.api.Settlement;
import app.api.Transfer;
import app.api.TransferType;
import app.api.Wallet;

import app.alerts.Alert;

import app.booking.BookingStatuses;

import scheme.ResolverHolder;

import app.orders.Entry;
import app.orders.Order;

import app.rx.Releasable;

import app.session.SessionEvent;

import app.tasks.SyncJob;

import dns.RecordType;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import app.model.Destination;
import app.geo.Waypoint;

public final class FilterPredicate
implements Predicate {

    /**
     * Chooses which branch of test runs. It is final, so one instance always applies the same
     * test.
     */
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            case 0: {
                TransferType transferType = ((Transfer)object).transferType;
                // A transfer with no type matches, the same as a WASL transfer.
                return transferType == null || transferType == TransferType.WASL;
            }
            case 1: {
                return ((OrderUpdate)object).status == OrderStatus.TRANSFERRING;
            }
            case 2: {
                // Kinds 2, 3, 6, 7, 19 and 20 accept any non-null value. Kind 10 is the inverse
                // and accepts only null.
                if ((Quote)object == null) return false;
                return true;
            }
            case 3: {
                return Objects.nonNull((Profile)object);
            }
            case 4: {
                // Passes only a present Optional. A null Optional here throws
                // NullPointerException.
                return ((Optional)object).isPresent();
            }
            case 5: {
                return ((FeatureFlag)object).enabled;
            }
            case 6: {
                return Objects.nonNull((Wallet)object);
            }
            case 7: {
                return Objects.nonNull((Waypoint)object);
            }
            case 8: {
                return ((Entry)object).isVisible();
            }
            case 9: {
                return !((SyncJob)object).isDone();
            }
            case 10: {
                return Objects.isNull((Alert)object);
            }
            case 11: {
                // Accepts both opening and closing format tags, such as "<format x>" and
                // "</format>", and rejects every other string.
                if (((String)object).startsWith("<format")) return true;
                if (!((String)object).startsWith("</format")) return false;
                return true;
            }
            case 12: {
                View view = (View)object;
                // Rejects a view with zero height or zero width.
                if (view.getHeight() == 0) return false;
                if (view.getWidth() == 0) return false;
                return true;
            }
            case 13: {
                // Kinds 13 to 16 all apply this same resolved-flag test.
                return ((ResolverHolder)object).resolved;
            }
            case 14: {
                return ((ResolverHolder)object).resolved;
            }
            case 15: {
                return ((ResolverHolder)object).resolved;
            }
            case 16: {
                return ((ResolverHolder)object).resolved;
            }
            case 17: {
                // Accepts only releasables that have already been released. Kind 18 below inverts
                // an entry's active flag, and kind 24 uses that flag directly.
                return ((Releasable)object).isReleased();
            }
            case 18: {
                return !((Entry)object).isActive();
            }
            case 19: {
                return Objects.nonNull((Destination)object);
            }
            case 20: {
                return Objects.nonNull((RecordType)object);
            }
            case 21: {
                OrderStatus status = ((Order)object).getStatus();
                return BookingStatuses.visible.contains(status);
            }
            case 22: {
                if (((Transfer)object).transferType != TransferType.PAYOUT) return false;
                return true;
            }
            case 23: {
                // Every SessionEvent passes, so only the cast can fail here.
                SessionEvent event = (SessionEvent)object;
                return true;
            }
            case 24: {
                return ((Entry)object).isActive();
            }
            case 25: {
                OrderStatus status = ((Order)object).getStatus();
                return BookingStatuses.visible.contains(status);
            }
            case 26: {
                Order order = (Order)object;
                OrderStatus status = order.getStatus();
                // Terminal orders always pass. A non-terminal order passes only if its status is
                // pending, it is not hidden, and it has a settlement whose reference is still
                // null. For example, a pending, visible order whose settlement has no reference
                // passes, and the same order fails once its settlement gets a reference.
                if (!BookingStatuses.terminal.contains(status)) {
                    OrderStatus currentStatus = order.getStatus();
                    if (BookingStatuses.pending.contains(currentStatus)) {
                        Settlement settlement = (Settlement)order.settlement;
                        if (!order.hidden && settlement != null && settlement.reference == null) return true;
                    }
                    return false;
                }
                return true;
            }
            case 27: {
                Order order = (Order)object;
                // Requires both the order's own active flag and a status in the active set.
                if (!order.isActive()) return false;
                OrderStatus status = order.getStatus();
                return BookingStatuses.active.contains(status);
            }
            // Every kind outside 0 to 27 lands here and keeps orders whose status is in
            // BookingStatuses.archived.
            default: {
                OrderStatus status = ((Order)object).getStatus();
                return BookingStatuses.archived.contains(status);
            }
        }
    }
}
