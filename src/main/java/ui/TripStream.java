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
        // guess: the page the presenter is bound to puts the alert up (as view.binding.PresenterScreen
        // does); a choice made in it comes through events. Nothing else showed it on the page.
        if (shown != null) {
            shown.dismiss();
            shown = null;
        }
        Object page = host instanceof BaseBinder ? ((BaseBinder) host).boundValue : null;
        Object screen = page != null ? ((java.util.function.Function) viewGetter).apply(page) : null;
        if (content instanceof dialogs.Alert && screen instanceof android.app.Activity) {
            shown = view.binding.PresenterScreen.dialogFor((android.app.Activity) screen, (dialogs.Alert) content, events::onNext).show();
        }
    }

    /** The alert put up on the page now, null when none is. */
    private android.app.Dialog shown;

    /** Takes down the dialog shown now, if any. */
    public void dismiss() {
        show((Object) null);
    }
}
