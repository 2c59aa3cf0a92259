package handlers;

import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity;
import java.util.function.Function;

import offers.JobItem;

/**
 * The offers screen's functions, chosen by kind. Kinds 15 to 21 pick, from the screen the
 * presenter is bound to, the view one of its widgets drives (header, item, preorder switch,
 * filter panel, jobs, pending and sectioned lists): the scheduled jobs page's own views; another
 * screen binds as it is. Kind 22 turns a filter change into the SET_FILTER payload and
 * kind 23 a tapped job row into the SHOW_JOB_DETAILS payload, the job it shows.
 */
public final class EventHandler implements Function<Object, Object> {
    public final int kind;

    public EventHandler(int kind) {
        this.kind = kind;
    }

    /**
     * The scheduled jobs page's view of the widget: the title (header), the offers-when-offline
     * text (item) and its switch, the filter list, the no-jobs image (jobs) and text (pending),
     * the jobs list (sectioned, the container's list). // guess: matched by the widgets' kinds and what the presenter
     * shows on them (an empty list shows the jobs and pending widgets instead of the list).
     */
    private Object scheduledJobsView(DriverScheduledJobsActivity page) {
        switch (kind) {
            case 15:
                return page.getFirstField();
            case 16:
                return page.getSecondField();
            case 17:
                return page.getThirdField();
            case 18:
                return page.getFifthField();
            case 19:
                return page.getSeventhField();
            case 20:
                return page.getEighthField();
            default:
                return ((app.driver.ui.ScheduledJobsContainerView) page.getNinthField()).list;
        }
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                if (value instanceof DriverScheduledJobsActivity) {
                    return scheduledJobsView((DriverScheduledJobsActivity) value);
                }
                return value;
            case 22:
                // The filter stream carries the clicked filter row (ViewModelSubjects.changes).
                return ((offers.ListRow) value).kind;
            case 23:
                return ((JobItem) value).job;
            default:
                throw new IllegalStateException("No offers function of kind " + kind);
        }
    }
}
