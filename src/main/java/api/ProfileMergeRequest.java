package api;

import domain.ContactChannel;

/** Merges the profile that uses the address into this one: an update plus the confirmation code. */
public final class ProfileMergeRequest {
    public String address;
    public ContactChannel channel;
    public String code;
    public String password;
    public String confirmationCode;
}
