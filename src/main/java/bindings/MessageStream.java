package bindings;

/**
 * The confirm action of a presenter's screen: its button is enabled while active, and its clicks
 * come through clicks. viewGetter picks the button from the screen.
 */
public final class MessageStream {
    public final Object host;
    public final Object viewGetter;
    public final ui.PendingQueue pending;
    public final m70.PublishSubject<Object> clicks = new m70.PublishSubject<>();
    public boolean active = true;
    public Runnable listener;

    public MessageStream(Object host, Object viewGetter, ui.PendingQueue pending) {
        this.host = host;
        this.viewGetter = viewGetter;
        this.pending = pending;
    }

    public void setActive(boolean active) {
        this.active = active;
        if (listener != null) {
            listener.run();
        }
    }
}
