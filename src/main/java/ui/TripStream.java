package ui;

/**
 * A dialog a presenter puts up on its screen: show puts up the given content (an alert or a list
 * of actions), and the choices made in it come through events. viewGetter picks the screen's
 * dialog host.
 */
public final class TripStream implements view.binding.DialogHost {
    public final Object host;
    public final Object viewGetter;
    public final PendingQueue pending;
    public final m70.PublishSubject<Object> events = new m70.PublishSubject<>();
    /** The choices' events, under the name the order details page merges them by. */
    public final m70.PublishSubject<Object> results = events;
    public Object content;
    public Runnable listener;

    public TripStream(Object host, Object viewGetter, PendingQueue pending) {
        this.host = host;
        this.viewGetter = viewGetter;
        this.pending = pending;
    }

    /** The dialog host's show: puts up the alert. */
    @Override
    public void show(dialogs.Alert alert) {
        show((Object) alert);
    }

    public void show(Object content) {
        this.content = content;
        if (listener != null) {
            listener.run();
        }
    }

    /** Takes down the dialog shown now, if any. */
    public void dismiss() {
        show((Object) null);
    }
}
