package verification;

import model.ContactType;

/** Where a verification code goes: the kind of address and the address itself. */
public class DeliveryInfo {
    public final ContactType channel;
    public final String address;

    public DeliveryInfo(ContactType channel, String address) {
        this.channel = channel;
        this.address = address;
    }
}
