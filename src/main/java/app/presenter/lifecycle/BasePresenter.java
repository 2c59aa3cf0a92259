package app.presenter.lifecycle;

/**
 * A presenter that knows whether it has been stopped.
 */
public interface BasePresenter {

    boolean isStopped();
}
