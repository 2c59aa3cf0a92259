package app.order;

import app.api.PreorderSettings;
import orders.OrderManager;

/**
 * The driver's preorder settings as the server keeps them: request is the one settings message
 * the preorders screen changes in place, and update sends settings to the server.
 */
public final class SettingsApi {
    public final PreorderSettings request = new PreorderSettings();
    public final OrderManager sink;

    public SettingsApi(OrderManager sink) {
        this.sink = sink;
    }

    /** The settings the server holds: the ones sent so far, then each the server answers it took or gives when asked. */
    public final m70.b_2<Object> changes = m70.b_2.F(request);

    /**
     * Sends the settings; completes (on the main thread) when the server has taken them. Settings
     * the server refused go back to what it holds (the toggle sent the other value), and the
     * update completes.
     */
    public m60.a_2 update(PreorderSettings settings) {
        android.os.Handler mainThread = new android.os.Handler(android.os.Looper.getMainLooper());
        return m60.a_2.from(sink.send(settings).rx().observeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(mainThread::post))
                .doOnSuccess(changes::onNext).ignoreElement()
                .onErrorResumeNext(error -> {
                    if (!(error instanceof app.network.ApiException)) {
                        return io.reactivex.rxjava3.core.Completable.error(error);
                    }
                    settings.enabled = !Boolean.TRUE.equals(settings.enabled);
                    changes.onNext(settings);
                    return io.reactivex.rxjava3.core.Completable.complete();
                }));
    }
}
