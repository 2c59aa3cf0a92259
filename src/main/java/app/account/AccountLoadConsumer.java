/*
 * Serves as the shared Consumer for AccountEditViewModel's subscriptions, with kind choosing the
 * behaviour: 0 copies a loaded account into the form, 1 logs a load failure, 2 handles a saved
 * update, 3 handles a failed one, and any other value handles the phone code the user picked. Each
 * branch casts its argument to the type its subscription emits, so an instance must be paired with
 * the matching stream.
 */
package app.account;

import country.PhoneCode;
import entries.PhoneEntry;
import app.animation.ActionConsumer;
import app.dto.ResultInfo;
import app.label.Labeled;

import java.util.Objects;
import java.util.Optional;

import functions.Consumer;

import events.ScreenEvent;

public final class AccountLoadConsumer implements Consumer {
    public final int kind;
    public final AccountEditViewModel owner;

    public AccountLoadConsumer(AccountEditViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object t) {
        switch (this.kind) {
            case 0: {
                ResultInfo v = (ResultInfo) t;
                AccountEditViewModel a = this.owner;
                a.accountData = v;
                // The stored phone text is resolved against the repository; a null result yields
                // the default code and a null national number below.
                Labeled phoneInfo = a.phoneNumberRepository.find(v.primaryText);
                String name = v.secondaryText;
                // Each field is written and re-sent only when it changed, compared null-safely, so
                // re-emitting the same account sends no SET events.
                if (!Objects.equals(a.name, name)) {
                    a.name = name;
                    a.sendEvent(ScreenEvent.SET_NAME, name);
                }
                String surname = v.detailText;
                if (!Objects.equals(a.surname, surname)) {
                    a.surname = surname;
                    a.sendEvent(ScreenEvent.SET_SURNAME, surname);
                }
                String email = v.extraText;
                if (!Objects.equals(a.email, email)) {
                    a.email = email;
                    a.sendEvent(ScreenEvent.SET_EMAIL, email);
                }
                PhoneCode phoneCode = phoneInfo != null ? (PhoneCode) ((PhoneEntry) phoneInfo).first : a.phoneNumberRepository.defaultCode();
                // Codes are compared by identity, not with equals.
                if (a.phoneCode != phoneCode) {
                    a.phoneCode = phoneCode;
                    a.sendEvent(ScreenEvent.SET_PHONE_CODE, phoneCode);
                }
                String nationalNumber = phoneInfo != null ? ((PhoneEntry) phoneInfo).nonBlankValue() : null;
                if (!Objects.equals(a.nationalNumber, nationalNumber)) {
                    a.nationalNumber = nationalNumber;
                    a.sendEvent(ScreenEvent.SET_NATIONAL_NUMBER, nationalNumber);
                    return;
                }
                return;
            }
            case 1: {
                Throwable t2 = (Throwable) t;
                this.owner.logger.error(new IllegalStateException("Error getting flocash account", t2));
                return;
            }
            case 2: {
                ResultInfo v2 = (ResultInfo) t;
                AccountEditViewModel a2 = this.owner;
                // The saved result itself is unused; only the flag and finish matter.
                a2.saveRequested = true;
                a2.finish();
                return;
            }
            case 3: {
                Throwable it = (Throwable) t;
                this.owner.showEvent(ScreenEvent.SHOW_ACCOUNT_EDIT_ERROR);
                return;
            }
            default: {
                Optional optional = (Optional) t;
                // An empty Optional sends nothing; a present value goes to ActionConsumer with
                // kind 23.
                optional.ifPresent(new ActionConsumer(this.owner, 23));
                return;
            }
        }
    }
}
