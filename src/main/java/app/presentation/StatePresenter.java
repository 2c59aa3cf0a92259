package app.presentation;

import app.bus.TypedEvent;
import app.state.PresenterHost;
import app.stream.ActionStream;
import java.util.ArrayList;
import java.util.List;
import ui.AttachHost;
import ui.Attachable;
import ui.BaseBinder;

/**
 * A presenter that keeps its screen's controls in a state binder: createState makes the binder
 * (kept in binder by whoever runs the presenter; its controls register here, their host), bind
 * turns the controls' signals into one action stream, and handleEvent applies an update to them.
 */
public abstract class StatePresenter implements AttachHost {
    public final PresenterHost host;
    /** The binder createState made. */
    public BaseBinder binder;
    /** The controls registered with this presenter. */
    public final List<Attachable> attachables = new ArrayList<>();

    public StatePresenter(PresenterHost host) {
        this.host = host;
    }

    public abstract ActionStream bind();

    public abstract BaseBinder createState();

    public abstract void handleEvent(TypedEvent event);

    @Override
    public void addAttachable(Attachable attachable) {
        attachables.add(attachable);
    }
}
