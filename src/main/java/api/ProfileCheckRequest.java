package api;

import domain.ContactChannel;

/** Checks the code sent to an address before the profile is updated with it. */
public final class ProfileCheckRequest {
    public ContactChannel channel;
    public String address;
    public String code;
}
