package api;

import java.util.List;

import domain.RequestStatus;

/**
 * The server's answer to a profile check: whether the code was accepted, whether a profile with
 * the address exists already, and the profiles the address conflicts with.
 */
public final class ProfileCheckResponse {
    public RequestStatus status;
    public boolean exists;
    public List<ConflictingProfile> conflicts;
}
