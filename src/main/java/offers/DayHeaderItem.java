/*
 * List item for a day header, keyed by job type and by day number since the epoch. It precomputes
 * the local midnight of that day for date formatting.
 */
package offers;

import java.util.TimeZone;

import jobs.JobType;

import lists.ListItemState;

import util.TimeUtils;

public final class DayHeaderItem implements ListItemState {

    public final JobType kind;
    public final long dayEpoch;
    public final long dayStartMillis;

    public DayHeaderItem(JobType kind, long dayEpoch) {
        this.kind = kind;
        this.dayEpoch = dayEpoch;
        // Day number times the milliseconds in a day gives UTC midnight. For example, day 1 gives
        // 86400000, and at an offset of +7200000 the stored start is 79200000.
        long utcStart = dayEpoch * 86400000;
        int cachedOffset = TimeUtils.cachedOffset;
        // Shifts the UTC start of the day to local midnight.
        this.dayStartMillis = utcStart - TimeZone.getDefault().getOffset(utcStart);
    }

    @Override
    public final boolean sameContent(ListItemState bookingItem) {
        // Any two headers count as the same content, so once sameItem matches, a header is never
        // rebound.
        return bookingItem instanceof DayHeaderItem;
    }

    @Override
    public final Object viewType() {
        return OfferViewType.HEADER;
    }

    @Override
    public final boolean sameItem(ListItemState bookingItem) {
        // Two headers are the same item only when both the day and the job type match.
        if (bookingItem instanceof DayHeaderItem) {
            DayHeaderItem dayHeaderItem = (DayHeaderItem) bookingItem;
            return this.dayEpoch == dayHeaderItem.dayEpoch && this.kind == dayHeaderItem.kind;
        }
        return false;
    }
}
