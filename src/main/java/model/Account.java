package model;

/**
 * The driver's account as the server last sent it: whether it is active, the emergency phone, whether
 * a profile photo is required, the license and the profile. The profile screen reads it as the
 * account's status and settings.
 */
public final class Account {
    /** Whether the account is activated; an inactive one is shown read-only. */
    public boolean active;
    /** The emergency contact's full phone number, or null. */
    public String emergencyPhone;
    /** Whether the driver must have a profile photo. */
    public boolean photoRequired;
    /** The driver's license, or null when the account has none. */
    public DriverLicense license;
    /** The driver's profile (name, phone, email, photo). */
    public UserProfile profile;

    /** An update carrying this account's current values, to be changed and sent. */
    public AccountUpdate toUpdate() {
        AccountUpdate update = new AccountUpdate();
        update.emergencyPhone = emergencyPhone;
        update.license = license;
        if (profile != null) {
            update.name = profile.name;
            update.avatarData = profile.avatarData;
        }
        return update;
    }
}
