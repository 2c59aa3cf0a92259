package app.order3;

import java.util.ArrayList;

import ui.Attachable;

/**
 * The listeners of a screen's view: each hears the view the screen has attached, at once if one
 * is attached when it is added, and then at every attach and detach of the screen's view.
 */
public final class ViewAttachments {
    private final ArrayList<Attachable> listeners = new ArrayList<>();
    /** The view attached now, or null. */
    public Object view;

    /** Adds a listener; it hears the attached view at once if there is one. */
    public void d(Attachable listener) {
        attach(true, listener);
    }

    /** Adds a listener once; with attachNow it hears the attached view at once if there is one. */
    public void attach(boolean attachNow, Attachable listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (attachNow && view != null) {
            listener.onAttach(view);
        }
    }

    /** Removes a listener; it hears no more views. */
    public void detach(Attachable listener) {
        listeners.remove(listener);
    }

    /** The screen's view is attached: every listener hears it. */
    public void attachView(Object view) {
        this.view = view;
        for (Attachable listener : new ArrayList<>(listeners)) {
            listener.onAttach(view);
        }
    }

    /** The screen's view is detached: every listener hears it go. */
    public void detachView() {
        Object view = this.view;
        if (view == null) {
            return;
        }
        this.view = null;
        for (Attachable listener : new ArrayList<>(listeners)) {
            listener.onDetach(view);
        }
    }
}
