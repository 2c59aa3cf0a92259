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

    /** A flag of the screen (a checkable view's state), false until the presenter sets it. */
    public final AnimatedScreen createFlagProperty(java.util.function.Function function) {
        AnimatedScreen flag = new AnimatedScreen(this, function);
        flag.setValue(Boolean.FALSE);
        return flag;
    }

    /** A text field of the screen whose view function picks from the screen's view. */
    public final TextField2 createMappedProperty(java.util.function.Function function) {
        return new TextField2(this, function, null);
    }

    /** The items registered with the screen (its properties and child binders), in the order they registered. */
    public final java.util.List<Attachable> items() {
        return attachables;
    }

    /** The screen is released from its view: every registered property is detached from it. */
    public void release(Object view) {
        onUnbind(view);
    }
}
