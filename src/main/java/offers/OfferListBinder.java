/*
 * Binds the offers list rows, reading formats, strings and session data through the
 * OffersPresenter. bindHeader shows a today label or a weekday plus date. bindItem fills a
 * ScheduledJobItemHolder with time, countdown, pickup, extra stops, drop-off, duration and
 * distance, then sets up accept and reject buttons for offers. Button clicks post events through
 * OfferResponder.
 */
package offers;

import app.binders.AddressState;
import app.binders.ButtonBinder;
import app.binders.PriceState;

import booking.BookingDetails;

import app.format.DateFormats;

import app.driver.ui.ScheduledJobItemHolder;
import app.driver.ui.ScheduledJobsHeaderHolder;

import java.util.TimeZone;

import jobs.Job;
import jobs.JobType;
import jobs.Offer;

import lists.HeaderBinder;
import lists.HeaderViewHolder;
import lists.ItemBinder;
import lists.ItemViewHolder;
import lists.ListItemState;

import app.session2.RideStateHolder;

import util.StringUtils;

import app.model.MessageStyle;

import app.pix.view.TextColorStyler;

import util.Label;
import app.money.StringTrimmer;
import util.TimeUtils;

public final class OfferListBinder implements HeaderBinder, ItemBinder {

    public final OffersPresenter owner;

    public OfferListBinder(OffersPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void bindHeader(ListItemState listItemState, HeaderViewHolder headerViewHolder) {
        // These casts expect DayHeaderItem to be paired only with ScheduledJobsHeaderHolder
        // holders; any other pairing throws ClassCastException.
        DayHeaderItem dayHeaderItem = (DayHeaderItem) listItemState;
        OfferHolder offerHolder = (OfferHolder) headerViewHolder;
        OffersPresenter presenter = this.owner;
        DateFormats formats = presenter.session.dateFormats();
        
        AddressState header = ((ScheduledJobsHeaderHolder) offerHolder).header;
        long dayEpoch = dayHeaderItem.dayEpoch;
        long dayStartMillis = dayHeaderItem.dayStartMillis;
        long currentTimeMillis = System.currentTimeMillis();
        String formattedDate;
        int cachedOffset = TimeUtils.cachedOffset;
        // Compares against the current local day number.
        boolean isToday = dayEpoch == (TimeZone.getDefault().getOffset(currentTimeMillis) + currentTimeMillis) / 86400000;
        if (isToday) {
            formattedDate = presenter.strings().todayLabel();
        } else {
            // Other days read as the trimmed weekday, a comma and a space, then the day format,
            // all taken at that day's local midnight.
            formattedDate = StringTrimmer.trim(formats.weekdayFormat.format(Long.valueOf(dayStartMillis)));
            formattedDate = StringUtils.concat(formattedDate, ", ", formats.dayFormat.format(Long.valueOf(dayStartMillis)));
        }
        // getClass() only makes a null header throw NullPointerException before setText.
        header.getClass();
        header.setText(formattedDate);
    }

    @Override
    public void bindItem(Object object, ItemViewHolder itemViewHolder) {
        JobItem jobItem = (JobItem) object;
        JobHolder jobHolder = (JobHolder) itemViewHolder;
        Job job = jobItem.job;
        ScheduledJobItemHolder scheduledJobItemHolder = (ScheduledJobItemHolder) jobHolder;
        TextColorStyler time2 = scheduledJobItemHolder.time;
        OffersPresenter presenter = this.owner;
        RideStateHolder session = presenter.session;
        DateFormats formats = session.dateFormats();
        long longValue = jobItem.startTime;
        String format = formats.timeFormat.format(Long.valueOf(longValue));
        time2.getClass();
        time2.setText(format);
        PriceState priceState = scheduledJobItemHolder.progress;
        AddressState addressState = scheduledJobItemHolder.stopsCount;
        PriceState priceState2 = scheduledJobItemHolder.stopsContainer;
        TextColorStyler textColorStyler2 = scheduledJobItemHolder.timeLeft;
        AddressState addressState2 = scheduledJobItemHolder.dropOffTimeAndDistance;
        ButtonBinder buttonBinder = scheduledJobItemHolder.acceptButton;
        ButtonBinder buttonBinder2 = scheduledJobItemHolder.rejectButton;
        // The start time renders NORMAL when the job's zone offset matched the local one, and
        // ERROR otherwise.
        time2.setStyle(jobItem.isToday ? MessageStyle.NORMAL : MessageStyle.ERROR);
        String countdownText = jobItem.countdownText;
        textColorStyler2.getClass();
        textColorStyler2.setText(countdownText);
        long currentTimeMillis = System.currentTimeMillis();
        MessageStyle style = MessageStyle.ERROR;
        // SUCCESS only while the start is still in the future; a start equal to now already counts
        // as ERROR.
        textColorStyler2.setStyle(longValue - currentTimeMillis > 0 ? MessageStyle.SUCCESS : style);
        BookingDetails details = (BookingDetails) job;
        Label pickupLabel = presenter.labelFormatter.format(details.pickup());
        AddressState addressState3 = scheduledJobItemHolder.pickup;
        String pickupText = pickupLabel.text();
        addressState3.getClass();
        addressState3.setText(pickupText);
        // Pickup and drop-off account for two stops, so only the rest are summarised. For example,
        // 5 stops gives 3 extra, formatted and pluralised for 3.
        if (details.stopCount() > 2) {
            priceState2.setVisible(true);
            int extraStops = details.stopCount() - 2;
            String stopsText = session.getSettings().stopsSummary(session.getDriverData().formatInt(extraStops), session.getRouteData().pluralFor(extraStops));
            addressState.getClass();
            addressState.setText(stopsText);
        } else {
            priceState2.setVisible(false);
            addressState.getClass();
            // The text is cleared so a reused holder does not keep another job's stop count.
            addressState.setText(null);
        }
        Label dropOffLabel = presenter.labelFormatter.format(details.dropOff());
        // A null drop-off label hides its container and clears its text.
        scheduledJobItemHolder.dropOffContainer.setVisible(dropOffLabel != null);
        AddressState addressState4 = scheduledJobItemHolder.dropOff;
        String dropOffText = dropOffLabel != null ? dropOffLabel.text() : null;
        addressState4.getClass();
        addressState4.setText(dropOffText);
        Long distance = job.distance();
        Long duration = job.duration();
        // Shown only when both duration and distance are known. The distance uses the unit last
        // stored by handleAction case 8.
        if (distance == null || duration == null) {
            addressState2.setVisible(false);
        } else {
            addressState2.setVisible(true);
            addressState2.setText(
                    presenter.strings().durationAndDistance(
                            session.getPricing().format(duration),
                            session.getDistanceLocalizator(presenter.pendingState).format(distance.longValue())));
        }
        // Orders hide both buttons and the progress view, then return.
        if (job.type() == JobType.ORDER) {
            buttonBinder2.setVisible(false);
            buttonBinder.setVisible(false);
            priceState.setVisible(false);
            return;
        }
        // For an offer already responded to, progress shows and both buttons hide. Otherwise the
        // buttons show. Click actions are set either way: OfferResponder mode 0 accepts and mode 1
        // rejects.
        if (job.type() == JobType.OFFER) {
            Offer offer = (Offer) job;
            priceState.setVisible(offer.responded);
            buttonBinder.setVisible(!offer.responded);
            buttonBinder.setText(presenter.strings().acceptLabel());
            buttonBinder.setOnClick(new OfferResponder(presenter, offer, 0));
            buttonBinder2.setVisible(!offer.responded);
            buttonBinder2.setText(presenter.strings().rejectLabel());
            buttonBinder2.setOnClick(new OfferResponder(presenter, offer, 1));
        }
    }
}
