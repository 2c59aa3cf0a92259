package actions;

/**
 * Title and subtitle of the phone field on the start-up form. With status ordinal 1 the form shows
 * its default texts instead.
 */
public final class AddressInput {
    public final Enum status;
    public final String primaryText;
    public final String secondaryText;

    public AddressInput(Enum status, String primaryText, String secondaryText) {
        this.status = status;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
