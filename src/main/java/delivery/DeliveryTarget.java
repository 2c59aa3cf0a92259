package delivery;

import model.ContactType;

import verification.DeliveryInfo;

/** Where a verification code goes, under the name the profile screens use for it. */
public final class DeliveryTarget extends DeliveryInfo {
    public DeliveryTarget(ContactType channel, String address) {
        super(channel, address);
    }
}
