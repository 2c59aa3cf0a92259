/*
 * PresenterScreen that passes a presenter, a switch function and a TaskQueue straight to its
 * superclass.
 */
package ui;

public final class PagerScreen extends view.binding.PresenterScreen {

    public PagerScreen(app.driver.flow.BasePresenter basePresenter, app.consumers.SwitchFunction switchFunction, TaskQueue taskQueue) {
        super(basePresenter, switchFunction, taskQueue);
    }
}
