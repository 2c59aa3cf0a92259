/*
 * Holds the screen's view handles and four event relays. The relays exist from construction, while
 * the five handle fields stay null until WorkingRadiusPresenter.createState assigns them.
 * StateEmitter feeds the presenter's same-named relays, not these.
 */
package app.radius.presenter;

import app.driver.flow.BasePresenter;
import ui.AttachHost;
import ui.SimpleScreen;
import ui.SwitchScreen;
import ui.TextField2;

public final class WorkingRadiusState extends BasePresenter {

    public SimpleScreen exitSubject;

    /**
     * Receives the formatted radius text in handleEvent's first case.
     */
    public TextField2 increaseStartSubject;

    public SwitchScreen increaseStopSubject;

    public SwitchScreen decreaseStartSubject;

    public SimpleScreen saveSubject;

    /** The step buttons' signals (zz.SwitchListener sends them): start and stop increasing, start and stop decreasing. */
    public final relays.EventRelay startIncreasingRelay = new relays.EventRelay();
    public final relays.EventRelay stopIncreasingRelay = new relays.EventRelay();
    public final relays.EventRelay startDecreasingRelay = new relays.EventRelay();
    public final relays.EventRelay stopDecreasingRelay = new relays.EventRelay();

    public WorkingRadiusState(AttachHost host) {
        super(host);
    }
}
