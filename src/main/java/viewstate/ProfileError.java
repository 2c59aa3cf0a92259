package viewstate;

import verification.DeliveryInfo;

import domain.RequestStatus;

/** A failed profile check: the address checked and the status the server gave. */
public final class ProfileError {
    public final DeliveryInfo target;
    public final RequestStatus status;

    public ProfileError(DeliveryInfo target, RequestStatus status) {
        this.target = target;
        this.status = status;
    }
}
