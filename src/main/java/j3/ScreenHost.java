package j3;

import java.util.ArrayList;

import ui.AttachHost;
import ui.Attachable;

/**
 * Base of the screen binders and presenters: keeps the properties and child binders registered
 * with it and hands the view it is bound to on to each of them, in the order they registered.
 */
public abstract class ScreenHost implements AttachHost {

    public final ArrayList<Attachable> attachables;
    /** Whether one registered while a view is bound gets that view at once. */
    public final boolean attachLate;
    /** The view bound now, null while unbound. */
    public Object view;

    public ScreenHost(int capacity, boolean attachLate) {
        this.attachables = new ArrayList<>(capacity);
        this.attachLate = attachLate;
    }

    @Override
    public void addAttachable(Attachable attachable) {
        attachables.add(attachable);
        if (attachLate && view != null) {
            attachable.onAttach(view);
        }
    }

    /** Binds the view: every registered one is attached to it. */
    public void onBind(Object view) {
        this.view = view;
        for (int i = 0; i < attachables.size(); i++) {
            attachables.get(i).onAttach(view);
        }
    }

    /** Unbinds the view: every registered one is detached from it. */
    public void onUnbind(Object view) {
        for (int i = 0; i < attachables.size(); i++) {
            attachables.get(i).onDetach(view);
        }
        this.view = null;
    }
}
