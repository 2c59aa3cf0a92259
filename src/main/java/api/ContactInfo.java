package api;

/** The customer's contact as the order details page shows it: the number and the name. */
public final class ContactInfo {
    public final String phoneNumber;
    public final String displayName;

    public ContactInfo(String phoneNumber, String displayName) {
        this.phoneNumber = phoneNumber;
        this.displayName = displayName;
    }
}
