package model;

/** The account values the driver sends to change (built from the current account by Account.toUpdate). */
public final class AccountUpdate {
    public String name;
    /** The photo's bytes (null: no photo). */
    public byte[] avatarData;
    /** The emergency contact's full phone number (null clears it). */
    public String emergencyPhone;
    public DriverLicense license;
    /** A verified new email (null: unchanged). */
    public String email;
}
