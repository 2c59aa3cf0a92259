package app.profile;

import app.api.DriverProfile;
import app.api.DriverProfileUpdate;
import app.api.ProfileDetails;
import app.format.CardFormatter;
import app.network.ApiClient;
import app.remote.ProfileService;

/**
 * The driver's profile: the service that loads it and tells its changes, the last profile it told
 * (lastProfile, a DriverProfile; null before the first), the client its updates are sent through
 * and the logger the profile's errors are reported to.
 */
public final class ProfileRepository {

    public final ProfileService service;
    public final ApiClient client;
    public final CardFormatter errorLogger = CardFormatter.forClass(ProfileRepository.class);
    public Object lastProfile;

    public ProfileRepository(ProfileService service, ApiClient client) {
        this.service = service;
        this.client = client;
        service.state.profileChanges.subscribe(profile -> {
            if (profile instanceof DriverProfile) {
                lastProfile = profile;
            }
        });
    }

    /**
     * Sends the driver's new profile (the car, the work profile's details); the result is how the
     * server's answer (DriverProfileUpdateResult) says it ended, a CarUpdateResult.
     */
    public m60.h_2 updateDriver(DriverProfileUpdate update) {
        // The form's first-commit chain takes the answer, or the failure, on the main thread.
        return client.request(update).o().observeOn(app.delegate.TaskRunners.main).map(new p60.h_2<Object, Object>() {
            @Override
            public Object apply(Object answer) {
                return ((app.api.DriverProfileUpdateResult) answer).result;
            }
        });
    }

    /** Sends the profile's new details; the result is the server's answer, a ProfileUpdateStatus. */
    public m60.h_2 updateDetails(ProfileDetails details) {
        return client.request(details).o();
    }
}
