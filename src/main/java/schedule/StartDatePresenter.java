package schedule;

import app.session2.RideStateHolder;

/**
 * The presenter of the start-date picker: view is its StartDateView, and formatters give the
 * date format the picked start date is shown in.
 */
public class StartDatePresenter {
    public final Object view;
    public final RideStateHolder formatters;

    public StartDatePresenter(Object view, RideStateHolder formatters) {
        this.view = view;
        this.formatters = formatters;
    }
}
