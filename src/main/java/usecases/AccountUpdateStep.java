package usecases;

import app.model.Destination;
import model.AccountType;

/**
 * Sends the edited account (kind 0): the loaded account with the name, surname, email and phone
 * (E.164) the driver entered, for the owner and account type the form was opened with. Gives a
 * Single of the account as saved.
 */
public final class AccountUpdateStep implements p60.h_2<Object, Object> {
    public final ChallengeStateFactory accounts;
    public final Destination owner;
    public final AccountType type;
    public final String name;
    public final String surname;
    public final String email;
    public final String phone;
    public final int kind;

    public AccountUpdateStep(ChallengeStateFactory accounts, Destination owner, AccountType type, String name, String surname, String email, String phone, int kind) {
        this.accounts = accounts;
        this.owner = owner;
        this.type = type;
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.phone = phone;
        this.kind = kind;
    }

    @Override
    public Object apply(Object account) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown account update kind " + kind);
        }
        return accounts.api.updateAccount(account, owner, type, name, surname, email, phone);
    }
}
