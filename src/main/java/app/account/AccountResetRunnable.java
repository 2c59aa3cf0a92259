/*
 * Runs the no-argument callbacks of AccountEditViewModel, chosen by kind: 0 resets the form to the
 * number held by the SDK phone input and empties name, surname and email, and any other kind hides
 * the progress indicator. As in AccountLoadConsumer, each field is written and its SET event sent
 * only when its value actually changes.
 */
package app.account;

import country.PhoneCode;
import entries.PhoneEntry;
import model.AccountInfo;
import app.label.Labeled;

import java.util.Objects;

import events.ScreenEvent;

import functions.CompletionAction;

public final class AccountResetRunnable implements CompletionAction {
    public final int kind;
    public final AccountEditViewModel owner;

    public AccountResetRunnable(AccountEditViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AccountEditViewModel a = this.owner;
                AccountInfo accountInfo = a.phoneNumberInput.read();
                // The input's stored value is looked up in the phone repository; an unknown value
                // falls back to the default code and a null national number.
                Labeled phoneInfo = a.phoneNumberRepository.find(accountInfo.action);
                PhoneCode phoneCode = phoneInfo != null ? (PhoneCode) ((PhoneEntry) phoneInfo).first : a.phoneNumberRepository.defaultCode();
                if (a.phoneCode != phoneCode) {
                    a.phoneCode = phoneCode;
                    a.sendEvent(ScreenEvent.SET_PHONE_CODE, phoneCode);
                }
                String nationalNumber = phoneInfo != null ? ((PhoneEntry) phoneInfo).nonBlankValue() : null;
                if (!Objects.equals(a.nationalNumber, nationalNumber)) {
                    a.nationalNumber = nationalNumber;
                    a.sendEvent(ScreenEvent.SET_NATIONAL_NUMBER, nationalNumber);
                }
                // Clearing compares against null, so fields already empty send no event; after
                // this reset a submit fails the required-name check until the fields are refilled.
                if (!Objects.equals(a.name, null)) {
                    a.name = null;
                    a.sendEvent(ScreenEvent.SET_NAME, null);
                }
                if (!Objects.equals(a.surname, null)) {
                    a.surname = null;
                    a.sendEvent(ScreenEvent.SET_SURNAME, null);
                }
                if (!Objects.equals(a.email, null)) {
                    a.email = null;
                    a.sendEvent(ScreenEvent.SET_EMAIL, null);
                    return;
                }
                return;
            default:
                // Pairs with the SHOW_PROGRESS true sent when a submit starts.
                this.owner.sendEvent(ScreenEvent.SHOW_PROGRESS, Boolean.FALSE);
                return;
        }
    }
}
