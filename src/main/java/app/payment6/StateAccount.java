/*
 * Immutable pair of a CardRequest state and an Account, both set once in the constructor.
 */
package app.payment6;

import app.accounts.Account;

import app.dispatch3.CardRequest;

public final class StateAccount{
    public final CardRequest state;
    public final Account account;

    public StateAccount(CardRequest state, Account account){
        this.state = state;
        this.account = account;
    }
}
