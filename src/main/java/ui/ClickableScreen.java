/*
 * Binds a ListenableView. After the base bind it installs a RunnableTask listener built on this
 * screen, and on unbind it removes that listener before the base unbind. Its Subject is exposed
 * through SubjectProvider.
 */
package ui;

import java.util.function.Function;

public final class ClickableScreen extends view.binding.CollectionScreen implements SubjectProvider {

    public final ValueProperty clickProperty = createProperty(new view.binding.PropertySetter(4));
    public final m70.Subject subject = new m70.Subject();

    public ClickableScreen(j3.ScreenHost host, Function convert) {
        super(host, convert, new uz.Extractor(5));
    }

    @Override
    public final void onBind(Object obj) {
        wn.ListenableView listenableView = (wn.ListenableView)obj;
        super.onBind(listenableView);
        listenableView.setListener(new app.ride.RunnableTask(this, 12));
    }

    @Override
    public final void onUnbind(Object obj) {
        wn.ListenableView listenableView = (wn.ListenableView)obj;
        // The listener is removed before the base unbind, the reverse of the bind order.
        listenableView.setListener(null);
        super.onUnbind(listenableView);
    }

    @Override
    public final m70.Subject getSubject() {
        return this.subject;
    }
}
