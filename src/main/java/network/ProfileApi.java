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
}
