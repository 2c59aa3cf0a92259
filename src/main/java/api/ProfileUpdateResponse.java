package api;

/** The server's answer to a profile update or merge request. */
public final class ProfileUpdateResponse {
    public ProfileUpdateStatus status;
}
