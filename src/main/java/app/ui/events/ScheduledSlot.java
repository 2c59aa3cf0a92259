/*
 * An immutable time slot with start and end hours. The hours are boxed Integers, so either may be
 * null.
 */
package app.ui.events;

import orders.TimeSlot;

public final class ScheduledSlot {
    public final TimeSlot slot;
    public final Integer startHour;
    public final Integer endHour;

    public ScheduledSlot(TimeSlot slot, Integer startHour, Integer endHour) {
        this.slot = slot;
        this.startHour = startHour;
        this.endHour = endHour;
    }
}
