package usecases;

import reactive.Scheduler;

/**
 * Lets typed search text through only once typing pauses, on the given scheduler, so that a list
 * is filtered once per pause and not once per key.
 */
public final class SearchDebouncer {
    public final Scheduler scheduler;

    public SearchDebouncer(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
