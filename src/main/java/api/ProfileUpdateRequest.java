package api;

import domain.ContactChannel;

/** Sets a new address on the profile, with the code sent to it and the profile's password. */
public final class ProfileUpdateRequest {
    public String address;
    public ContactChannel channel;
    public String code;
    public String password;

    public ProfileUpdateRequest(String address, ContactChannel channel) {
        this.address = address;
        this.channel = channel;
    }
}
