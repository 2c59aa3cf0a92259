package usecases;

import app.model.Destination;

/**
 * A step of an account edit; kind 0 loads the account of the route the edited data belongs to
 * (a Single of its current data).
 */
public final class AccountStep implements p60.h_2<Object, Object> {
    public final ChallengeStateFactory accounts;
    public final int kind;

    public AccountStep(ChallengeStateFactory accounts, int kind) {
        this.accounts = accounts;
        this.kind = kind;
    }

    @Override
    public Object apply(Object route) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown account step kind " + kind);
        }
        return accounts.api.fetchAccount((Destination) route);
    }
}
