package app.lifecycle;

import app.order3.DriverMainPresenter;

/**
 * Runs when the main screen's stop actions are disposed, that is when the screen stops: kind 1
 * stops the heatmap. It runs once.
 */
public final class StopAction implements n60.c_2 {

    public final Object target;
    public final int kind;
    public boolean disposed;

    public StopAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void a() {
        if (disposed) {
            return;
        }
        disposed = true;
        if (kind == 1) {
            ((DriverMainPresenter) target).stopHeatmap();
        }
    }

    @Override
    public boolean c() {
        return disposed;
    }
}
