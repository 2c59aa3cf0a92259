package presenter;

import ui.ScreenView;

/**
 * The view of a form presenter: setReady(false) locks its controls while a request runs and
 * setReady(true) lets the driver edit and send again.
 */
public interface PresenterView extends ScreenView {

    void setReady(boolean ready);
}
