package sync;

import app.api.ContainerManager;

/** An offer's state as the server last sent it: where the offer stands (status). */
public final class OfferState {
    public final ContainerManager status;

    public OfferState(ContainerManager status) {
        this.status = status;
    }
}
