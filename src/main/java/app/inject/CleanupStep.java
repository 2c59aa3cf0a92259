package app.inject;

/**
 * A step of loading the stored state for a cleanup task (kinds 1 and 2 follow each other); the
 * state goes on as it is, nothing when there is none.
 */
public final class CleanupStep implements p60.h_2<Object, Object> {

    public final AccountStateCleanup task;
    public final int kind;

    public CleanupStep(AccountStateCleanup task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object apply(Object state) {
        return m60.h_2.m(state);
    }
}
