package viewstate;

import api.ConflictingProfile;

import delivery.DeliveryTarget;

/** The address being checked and the first profile that already uses it. */
public final class ProfileConflict {
    public final DeliveryTarget target;
    public final ConflictingProfile profile;

    public ProfileConflict(DeliveryTarget target, ConflictingProfile profile) {
        this.target = target;
        this.profile = profile;
    }
}
