/*
 * Applies user-info events to a UserInfoPresenter, with the kind given at construction choosing
 * the branch. Each branch reads the event value, may store it on the presenter (phoneCountry,
 * emergencyPhoneCountry), and emits a UserInfoCommand or custom action so the view shows it. Kinds
 * outside 0 to 5 take the emergency phone code path.
 */
package app.order3;

import app.chat.ContactValueHandler;
import country.PhoneCode;
import app.network.VerificationException;
import commands.UserInfoCommand;
import custom.CustomAction;
import holder.IntHolder;

import java.util.Optional;

public final class ContactFieldsHandler implements p60.f_2 {
    public final UserInfoPresenter owner;
    public final int kind;

    public ContactFieldsHandler(UserInfoPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object Object) {
        switch (kind) {
            case 0 -> {
                Boolean signedIn2 = (Boolean)Object;
                UserInfoPresenter presenter = this.owner;
                // Editing is enabled when signed in or when phone editing is allowed, so a
                // signed-out user with allowPhoneEdit true can still edit. The email and phone
                // fields are then enabled only if their own flags are also set.
                boolean isSignedIn2 = true;
                if (!signedIn2 && !presenter.allowPhoneEdit) {
                    isSignedIn2 = false;
                }

                boolean enableEdit = isSignedIn2;
                CustomAction enableEditKey = CustomAction.ENABLE_EDIT;
                presenter.sendCustomAction(enableEditKey, enableEdit);
                Boolean extra = enableEdit && presenter.emailEnabled;
                presenter.emitValue(UserInfoCommand.SET_EMAIL_ENABLED, extra);
                Boolean extra2 = enableEdit && presenter.phoneEnabled;
                presenter.emitValue(UserInfoCommand.SET_PHONE_ENABLED, extra2);
            }
            case 1 -> {
                Optional optionalCode = (Optional)Object;
                // An empty Optional leaves both the stored country and the view unchanged.
                PhoneCode phoneCode = (PhoneCode)optionalCode.orElse(null);
                if (phoneCode != null) {
                    UserInfoPresenter presenter = this.owner;
                    presenter.phoneCountry = phoneCode;
                    presenter.emitValue(UserInfoCommand.SET_PHONE_CODE, phoneCode);
                }
            }
            case 2 -> {
                Optional field1 = (Optional)Object;
                // A present value goes to a ContactValueHandler of kind 1 for the same presenter;
                // an empty one does nothing.
                field1.ifPresent(new ContactValueHandler(this.owner, 1));
            }
            case 3 -> {
                Boolean show2 = (Boolean)Object;
                UserInfoCommand showProgress2 = UserInfoCommand.SHOW_PROGRESS;
                this.owner.sendValue(showProgress2, show2);
            }
            case 4 -> {
                UserInfoPresenter presenter = this.owner;
                presenter.setProcessing(true);
            }
            case 5 -> {
                Throwable error = (Throwable)Object;
                // Only verification failures reach the view, carried in an IntHolder of 11; other
                // errors are dropped here.
                if (error instanceof VerificationException) {
                    IntHolder logicReturn = new IntHolder(11);
                    this.owner.emitValue(UserInfoCommand.SHOW_VERIFICATION_ERROR, logicReturn);
                }
            }
            default -> {
                Optional field2 = (Optional)Object;
                PhoneCode phoneCode2 = (PhoneCode)field2.orElse(null);
                // As in kind 1, but for the emergency phone; an empty Optional changes nothing.
                if (phoneCode2 != null) {
                    UserInfoPresenter presenter = this.owner;
                    presenter.emergencyPhoneCountry = phoneCode2;
                    presenter.emitValue(UserInfoCommand.SET_EMERGENCY_PHONE_CODE, phoneCode2);
                }
            }
        }

    }
}
