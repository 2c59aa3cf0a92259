package actions;

import api.EtaApi;
import app.model.Destination;

/**
 * Sends the arrival time the driver chose for an offer; each call makes a new request, so a
 * deferred Completable built on it sends once per subscription.
 */
public final class SetEtaAction implements p60.j_2<Object> {
    public final EtaApi api;
    public final Destination offerId;
    public final long seconds;

    public SetEtaAction(EtaApi api, Destination offerId, long seconds) {
        this.api = api;
        this.offerId = offerId;
        this.seconds = seconds;
    }

    @Override
    public Object get() {
        return api.setEta(offerId, seconds);
    }
}
