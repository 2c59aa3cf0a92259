package binding;

/**
 * Keeps the presenter whose view is on screen now: a screen attaches itself when its view is shown
 * and detaches when it is taken away, so the app graph can tell which one is attached.
 */
public final class ViewBinder {
    /** The attached presenter, or null. */
    public Object attached;

    public void attach(Object presenter) {
        this.attached = presenter;
    }

    public void detach() {
        this.attached = null;
    }
}
