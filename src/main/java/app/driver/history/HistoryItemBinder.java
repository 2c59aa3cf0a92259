/*
 * Fills the history list's rows for the controller. Day headers get a weekday-and-date line, and
 * order rows get a time, amount, balance, stops summary and status, all formatted through the
 * controller's stateHolder. A tapped order row is pushed to the history presenter's list, where
 * createStateStream turns it into SELECT_TRIP.
 */
package app.driver.history;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ne_2;

import app.driver.ui.RecentJobItemHolder;
import app.driver.ui.RecentJobsHeaderHolder;

import app.pix.view.TextColorStyler;

import app.session2.RideStateHolder;

import formatting.DateFormatter;

import lists.HeaderBinder;
import lists.HeaderViewHolder;
import lists.ItemBinder;
import lists.ItemViewHolder;
import lists.ListItemState;

import app.binders.AddressState;
import app.binders.PriceState;

import app.money.StringTrimmer;

public final class HistoryItemBinder implements HeaderBinder, ItemBinder {
    public final HistoryController controller;

    public HistoryItemBinder(HistoryController controller) {
        this.controller = controller;
    }

    /**
     * The header text is the capitalised weekday, a comma, then the date. ne_2.a on the timestamp
     * chooses recentDateFormat when true and dateFormat otherwise.
     */
    @Override
    public void bindHeader(ListItemState item, HeaderViewHolder holder) {
        DateHeader dateHeader = (DateHeader) item;
        HeaderHolder headerViewHolder = (HeaderHolder) holder;
        
        long date = dateHeader.timestamp;
        RideStateHolder stateHolder = this.controller.stateHolder;
        DateFormatter formatter = stateHolder.getFareFormatter();

        String weekdayText = StringTrimmer.capitalize(formatter.dayFormat.format(date));
        String timeText;
        if (ne_2.a(date)) {
            timeText = formatter.recentDateFormat.format(date);
        } else {
            timeText = formatter.dateFormat.format(date);
        }

        AddressState headerTextView = ((RecentJobsHeaderHolder) headerViewHolder).headerText;
        headerTextView.setText(weekdayText + ", " + timeText);
    }

    /**
     * The item is cast to TransactionItem and the holder to RecentJobItemHolder, so only history
     * order rows may reach this. A null timestamp leaves the time text null.
     */
    @Override
    public void bindItem(Object obj, ItemViewHolder holder) {
        TransactionItem transactionItem = (TransactionItem) obj;
        ItemHolder itemVH = (ItemHolder) holder;
        // A tapped row goes out on the list's dataSubject (the page's SELECT_TRIP).
        ((androidx.recyclerview.widget.RecyclerView.ViewHolder) holder).itemView.setOnClickListener(v ->
                ((HistoryState) controller.presenter).listControl.dataSubject.onNext(transactionItem));

        RideStateHolder stateHolder = this.controller.stateHolder;
        Long timestamp = transactionItem.timestamp;
        String statusText = transactionItem.label;
        int stops = transactionItem.index;

        RecentJobItemHolder jobViewHolder = (RecentJobItemHolder) itemVH;
        
        AddressState timeTextView = jobViewHolder.time;
        String timeStr;
        if (timestamp != null) {
            timeStr = stateHolder.getFareFormatter().timeFormat.format(timestamp);
        } else {
            timeStr = null;
        }
        timeTextView.setText(timeStr);

        // The amounts are formatted by the controller's money formatter (its ride data).
        String price = stateHolder.getRideData().format(transactionItem.amount);
        AddressState priceTextView = jobViewHolder.stopsCount;
        PriceState priceContainer = jobViewHolder.stopsContainer;
        TextColorStyler statusTextView = jobViewHolder.status;
        AddressState locationTextView = jobViewHolder.pickup;

        String priceStr = price;
        // The views are used by position, not by name: the amount goes into pickup and the stops
        // summary into stopsCount.
        locationTextView.setText(priceStr);

        // When a balance is present, it uses the same money formatter as the amount and fills the
        // drop-off row. Without one, the row is hidden and its text cleared.
        String dropOffPrice = transactionItem.balance != null ? stateHolder.getRideData().format(transactionItem.balance) : null;
        jobViewHolder.dropOffContainer.setVisible(dropOffPrice != null);
        
        AddressState dropOffTextView = jobViewHolder.dropOff;
        String dropOffStr;
        if (dropOffPrice != null) {
            dropOffStr = dropOffPrice;
        } else {
            dropOffStr = null;
        }
        dropOffTextView.setText(dropOffStr);

        // Counts of 2 or less hide the summary. For 5, the summary is built for 5 − 2 = 3, with
        // its number text from formatInt and its word form from pluralFor.
        if (stops <= 2) {
            priceContainer.setVisible(false);
            priceTextView.setText(null);
        } else {
            priceContainer.setVisible(true);
            int actualStopsCount = stops - 2;
            String stopsString = stateHolder.getSettings().stopsSummary(
                    stateHolder.getDriverData().formatInt(actualStopsCount),
                    stateHolder.getRouteData().pluralFor(actualStopsCount));
            priceTextView.setText(stopsString);
        }

        // The style is the one TransactionItem chose. The status view is hidden whenever
        // isNotBlank reports the label as blank.
        statusTextView.setStyle(transactionItem.status);
        statusTextView.setText(statusText);
        boolean isVisible = StringTrimmer.isNotBlank(statusText);
        statusTextView.setVisible(isVisible);
    }
}
