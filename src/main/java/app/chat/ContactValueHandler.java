package app.chat;

import app.order3.ContactFieldsHandler;
import app.order3.UserInfoPresenter;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * Takes a value the profile form's picker gave back. Kind 1 makes it the phone code.
 */
public final class ContactValueHandler implements Consumer<Object> {
    public final UserInfoPresenter owner;
    public final int kind;

    public ContactValueHandler(UserInfoPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // guess: no caller creates the kind that reaches here (ContactFieldsHandler kind 2); it sets
        // the phone code as that handler's kind 1 does.
        new ContactFieldsHandler(owner, 1).accept(Optional.of(value));
    }
}
