package app.radius.presenter;

import app.driver.flow.BasePresenter;
import ui.AttachHost;
import ui.SimpleScreen;
import ui.SwitchScreen;
import ui.TextField2;

/**
 * Holds the working-radius screen's controls. The constructor sets none of them;
 * WorkingRadiusPresenter.createState fills every field.
 */
public final class WorkingRadiusState extends BasePresenter {

    public SimpleScreen exitSubject;

    public TextField2 increaseStartSubject;

    public SwitchScreen increaseStopSubject;

    public SwitchScreen decreaseStartSubject;

    public SimpleScreen saveSubject;

    public WorkingRadiusState(AttachHost host) {
        super(host);
    }
}
