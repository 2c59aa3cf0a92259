package model;

/**
 * The driver's license as the account holds it; the profile screen edits its number on a copy.
 */
public final class DriverLicense {
    public String number;

    /** A copy to edit, so the loaded license keeps its values. */
    public DriverLicense copy() {
        DriverLicense copy = new DriverLicense();
        copy.number = this.number;
        return copy;
    }
}
