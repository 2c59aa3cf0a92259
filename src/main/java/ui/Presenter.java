package ui;

/**
 * The view side of a controller (the AttachHost it is made for): a binder that registers with its
 * controller, so the controller's view reaches it (onAttach binds every property registered with
 * it), and that release lets go of that view again. Presenters are returned as binders
 * (createBinder/createState return BaseBinder: FormPresenter's FormState, VehicleInfoPresenter's
 * VehicleInfoState, PaymentPresenter's PaymentState), so it is one.
 */
public abstract class Presenter extends BaseBinder {
    public final AttachHost controller;

    public Presenter(AttachHost controller) {
        super(controller);
        this.controller = controller;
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
