package wn;

/**
 * A clickable view of a screen: each click runs the listener the screen set; null stops the
 * clicks. The pages' action buttons (app.binders.ActionButtonBinder: an offer's reject button, a
 * toolbar's icon) are such views.
 */
public interface ListenableView {
    void setListener(Runnable listener);
}
