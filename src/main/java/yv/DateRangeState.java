package yv;

import android.view.View;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import app.binders.BaseViewBinder;

/**
 * The picked date range of a screen: its first and last day, as calendar dates in [zone], shown
 * as text in the view ("from – to") on refresh.
 */
public final class DateRangeState extends BaseViewBinder {
    /** The zone in which epoch millis become calendar dates. */
    public final ZoneId zone = ZoneId.systemDefault();
    public LocalDate from;
    public LocalDate to;

    public DateRangeState(View view) {
        super(view);
    }

    /** Shows the current range; a missing bound is left blank. */
    public void refresh() {
        DateTimeFormatter format = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
        String start = from == null ? "" : format.format(from);
        String end = to == null ? "" : format.format(to);
        ((TextView) view).setText(start + " – " + end);
    }
}
