package app.presenter.lifecycle;

/**
 * A presenter that follows start and stop: stopped from creation until started, and again after
 * stop.
 */
public abstract class LifecyclePresenter implements BasePresenter {

    private boolean stopped = true;

    public void start() {
        stopped = false;
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }
}
