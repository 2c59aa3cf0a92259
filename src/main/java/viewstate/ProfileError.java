package viewstate;

import delivery.DeliveryTarget;

import domain.RequestStatus;

/** A failed profile check: the address checked and the status the server gave. */
public final class ProfileError {
    public final DeliveryTarget target;
    public final RequestStatus status;

    public ProfileError(DeliveryTarget target, RequestStatus status) {
        this.target = target;
        this.status = status;
    }
}
