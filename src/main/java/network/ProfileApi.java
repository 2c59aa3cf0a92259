package network;

import api.ProfileCheckRequest;
import api.ProfileMergeRequest;
import api.ProfileUpdateRequest;

import reactive.Single;

/** The server calls on the driver's profile; each Single gives the server's answer. */
public interface ProfileApi {
    /** Checks a code sent to a new address; gives a ProfileCheckResponse. */
    Single checkProfile(ProfileCheckRequest request);

    /** Sets the new address on the profile; gives a ProfileUpdateResponse. */
    Single updateProfile(ProfileUpdateRequest request);

    /** Merges the profile that holds the address into this one; gives a ProfileUpdateResponse. */
    Single mergeProfile(ProfileMergeRequest request);

    /**
     * Sends the driver's edited account values; completes when the server has kept them, fails with
     * Refused when the server refuses them (any other failure: the server was not reached), on the
     * main thread, where its callers take the answer into their views.
     */
    reactive.Completable updateAccount(model.AccountUpdate update);

    /** The server refused a request; error says why. */
    final class Refused extends RuntimeException {
        public final app.api.ApiError error;

        public Refused(app.api.ApiError error) {
            super("Request refused by the server");
            this.error = error;
        }
    }
}
