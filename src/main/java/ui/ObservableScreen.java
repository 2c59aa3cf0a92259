/*
 * ViewBinder that puts one RunnableTask, built at construction, into the bound ObservableView's
 * listener field, and clears it on unbind. Its subject is exposed through SubjectProvider.
 */
package ui;

public final class ObservableScreen extends ViewBinder implements SubjectProvider {

    public final m70.Subject subject = new m70.Subject();
    /**
     * Built once, so every bind reuses the same listener instance.
     */
    public final app.ride.RunnableTask listener = new app.ride.RunnableTask(this, 16);

    public ObservableScreen(app.booking.screen.AbstractOfferScreen abstractOfferScreen, app.booking.screen.FieldGetter fieldGetter) {
        super(abstractOfferScreen, fieldGetter);
    }

    @Override
    public final void onBind(Object obj) {
        wn.ObservableView observableView = (wn.ObservableView)obj;
        super.onBind(observableView);
        observableView.listener = listener;
    }

    @Override
    public final void onUnbind(Object obj) {
        wn.ObservableView observableView = (wn.ObservableView)obj;
        // Cleared before the base unbind, the reverse of the bind order.
        observableView.listener = null;
        super.onUnbind(observableView);
    }

    @Override
    public final m70.Subject getSubject() {
        return subject;
    }
}
