package app.profile;

import app.remote.ProfileService;

/**
 * The driver's profile: the service that loads it and tells its changes.
 */
public final class ProfileRepository {

    public final ProfileService service;

    public ProfileRepository(ProfileService service) {
        this.service = service;
    }
}
