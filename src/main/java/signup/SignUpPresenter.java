package signup;

import country.PhoneCode;

import io.reactivex.rxjava3.subjects.PublishSubject;

import states.SignUpField;

/**
 * The sign-up form's presenter: it keeps the phone country picked for the phone number and sends
 * each field update to the view through fieldUpdates, as a field with its new value.
 */
public class SignUpPresenter {
    public PhoneCode phoneCountry;
    public final PublishSubject<Object[]> fieldUpdates = PublishSubject.create();

    /** Sends the field's new value (may be null) to the view. */
    public void updateField(SignUpField field, Object value) {
        fieldUpdates.onNext(new Object[] {field, value});
    }
}
