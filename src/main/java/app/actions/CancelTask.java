package app.actions;

/**
 * A cancel step run as an action; kind 0 cancels the order the actions' supplier gives, its
 * errors going to the actions' error step.
 */
public final class CancelTask implements Runnable {
    public final CancelActions actions;
    public final int kind;

    public CancelTask(CancelActions actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                actions.cancel(actions.order()).rx().subscribe(() -> { }, actions.onError::accept);
                break;
            default:
                throw new IllegalStateException("Unknown cancel task kind " + kind);
        }
    }
}
