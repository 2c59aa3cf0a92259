package ui;

/**
 * A page's content whose view's own events (its buttons' clicks) go out to the presenter hosting
 * the page.
 */
public interface ViewEventSink {
    void sendViewEvent(Object event);
}
