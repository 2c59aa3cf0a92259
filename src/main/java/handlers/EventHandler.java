package handlers;

import java.util.function.Function;

import offers.JobItem;

/**
 * The offers screen's functions, chosen by kind. Kinds 15 to 21 pick, from the screen the
 * presenter is bound to, the view one of its widgets drives (header, item, preorder switch,
 * filter panel, jobs, pending and sectioned lists); the screen implements these views itself, so
 * each binds the screen as it is. Kind 22 turns a filter change into the SET_FILTER payload and
 * kind 23 a tapped job row into the SHOW_JOB_DETAILS payload, the job it shows.
 */
public final class EventHandler implements Function<Object, Object> {
    public final int kind;

    public EventHandler(int kind) {
        this.kind = kind;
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
