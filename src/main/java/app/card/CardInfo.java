package app.card;

import app.api.CardIssue;
import app.api.CardNotice;
import app.api.CardState;
import app.dto.AccountId;

/**
 * A saved card as a card operation returns it: the account it pays from, its state, whether the
 * list hides it, and the issue or notice the server gives with it (null if none).
 */
public final class CardInfo {
    public AccountId accountId;
    public CardState state;
    public boolean hidden;
    public CardIssue issue;
    public CardNotice notice;
}
