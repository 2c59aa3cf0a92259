package contactchange;

import model.ContactType;

/**
 * The phone number or email the driver edited last on the user-info screen, with which of the
 * two it is; a null type means the edited value could not be read as either.
 */
public final class ContactChange {
    public final String value;
    public final ContactType type;

    public ContactChange(String value, ContactType type) {
        this.value = value;
        this.type = type;
    }
}
