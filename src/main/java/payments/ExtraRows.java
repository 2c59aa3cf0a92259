package payments;

import app.map.route.DetailRow;
import app.orders.Order;
import formatting.DateFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import labels.LabelResources;
import strings.DataSource;
import app.text.TextResources;

/**
 * The rows the order details page lists under every breakdown of an order, short or extended.
 */
public final class ExtraRows {
    private ExtraRows() {
    }

    // guess: the shared row is when the order ended (the page is given the date formatter for it);
    // an order that has not ended has none.
    public static List build(Order order, DataSource settings, LabelResources labels, TextResources texts, DateFormatter dates) {
        List rows = new ArrayList();
        Long end = order.getEndTime();
        if (end != null) {
            Date when = new Date(end);
            rows.add(new DetailRow(labels.dateLabel(), dates.dateFormat.format(when) + " " + dates.timeFormat.format(when)));
        }
        return rows;
    }
}
