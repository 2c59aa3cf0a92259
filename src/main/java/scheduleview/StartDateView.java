package scheduleview;

import android.widget.TextView;

/**
 * The start-date picker's view: startDate shows the picked start date.
 */
public class StartDateView {
    public final TextView startDate;

    public StartDateView(TextView startDate) {
        this.startDate = startDate;
    }
}
