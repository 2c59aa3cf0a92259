package wn;

/**
 * A clickable view of a screen: each click runs the listener the screen set; null stops the
 * clicks. The offer pages' action buttons (app.binders.ActionButtonBinder) are such views.
 */
public interface ListenableView {
    void setListener(Runnable listener);
}
