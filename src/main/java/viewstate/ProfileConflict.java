package viewstate;

import api.ConflictingProfile;

import verification.DeliveryInfo;

/** The address being checked and the first profile that already uses it. */
public final class ProfileConflict {
    public final DeliveryInfo target;
    public final ConflictingProfile profile;

    public ProfileConflict(DeliveryInfo target, ConflictingProfile profile) {
        this.target = target;
        this.profile = profile;
    }
}
