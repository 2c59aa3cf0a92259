package app.runnables;

import app.screen3.BaseScreen;

/**
 * Work posted to a screen's handler; kind picks it. 3: hands a new state to the screen
 * presenter's receiver.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ActionRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalStateException("Unknown runnable kind " + kind);
        }
        ((BaseScreen) target).presenter.receiver.setValue(value);
    }
}
