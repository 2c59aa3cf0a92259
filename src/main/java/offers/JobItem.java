/*
 * List item wrapping one Job for the offers list. It snapshots the start time, a countdown string,
 * whether the booking's zone offset equals StringTrimmer.localOffset(), and whether an offer has
 * been responded to. sameItem matches by job id. sameContent compares the snapshot fields and
 * recomputes the countdown, so a row rebinds whenever its text changes. The clock supplier gives
 * the CountdownFormatter used on both paths.
 */
package offers;

import api.TimeZoneInfo;

import booking.BookingDetails;

import app.driver.flow.SwitchSupplier;

import format.CountdownFormatter;

import app.model.Destination;

import java.util.Objects;

import jobs.Job;
import jobs.JobType;
import jobs.Offer;

import lists.ListItemState;

import app.money.StringTrimmer;

public final class JobItem implements ListItemState {

    /**
     * Mutable: sameContent rewrites it each time the other fields match.
     */
    public String countdownText;
    public final long startTime;
    public final Job job;
    public final boolean isToday;
    public final boolean preorder;
    public final SwitchSupplier clock;

    public JobItem(Job job, SwitchSupplier clock) {
        this.job = job;
        this.clock = clock;
        // Every Job passed in must also be a BookingDetails, or this cast throws
        // ClassCastException.
        BookingDetails data = (BookingDetails) job;
        this.startTime = data.startTime();
        CountdownFormatter formatter = (CountdownFormatter) clock.get();
        // Remaining milliseconds, which turn negative once the start has passed. A start 60000 ms
        // from now formats 60000.
        this.countdownText = formatter.format(this.startTime - System.currentTimeMillis());
        TimeZoneInfo dateTime = data.timeZone();
        // A missing time zone counts as offset 0.
        long pickup = dateTime != null ? dateTime.offsetMillis : 0L;
        long today = StringTrimmer.localOffset();
        this.isToday = pickup == today;
        // True only for an OFFER that has been responded to; orders are always false.
        this.preorder = job.type() == JobType.OFFER && ((Offer) job).responded;
    }

    // Also refreshes the countdown text as a side effect.
    @Override
    public final boolean sameContent(ListItemState other) {
        if (other instanceof JobItem) {
            JobItem otherItem = (JobItem) other;
            if (this.job.type() == otherItem.job.type() &&
                    this.startTime == otherItem.startTime &&
                    this.isToday == otherItem.isToday &&
                    this.preorder == otherItem.preorder) {
                CountdownFormatter formatter = (CountdownFormatter) this.clock.get();
                // The fresh text is stored before returning, so the next comparison and the bind
                // both use it. A changed string makes this return false, which causes a rebind.
                String time = formatter.format(this.startTime - System.currentTimeMillis());
                boolean equals = this.countdownText.equals(time);
                this.countdownText = time;
                if (equals) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object viewType() {
        return OfferViewType.ITEM;
    }

    @Override
    public final boolean sameItem(ListItemState other) {
        if (other instanceof JobItem) {
            Destination thisId = this.job.getId();
            Destination otherId = ((JobItem) other).job.getId();
            Destination empty = Destination.EMPTY;
            // Objects.equals treats two null ids as a match.
            return Objects.equals(thisId, otherId);
        }
        return false;
    }
}
