package ui;

/**
 * The view side of a controller (the AttachHost it is made for): the properties and binders of the
 * controller's screen register with it, onBind hands them the view the screen is shown in, and
 * release lets them go of that view again.
 */
public abstract class Presenter extends j3.ScreenHost {
    public final AttachHost controller;

    public Presenter(AttachHost controller) {
        super(10, true);
        this.controller = controller;
    }

    /** The screen is released from its view: every registered property is detached from it. */
    public void release(Object view) {
        onUnbind(view);
    }
}
