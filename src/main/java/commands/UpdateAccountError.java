package commands;

import app.api.ApiError;
import model.ContactType;

/**
 * The server's refusal of a profile update, with the kind of contact being changed (null: none),
 * so the view can show the message at that field.
 */
public final class UpdateAccountError {
    public final ApiError error;
    public final ContactType contactType;

    public UpdateAccountError(ApiError error, ContactType contactType) {
        this.error = error;
        this.contactType = contactType;
    }
}
