package app.api;

/** A problem the server reports for a saved card, as a card operation's result carries it. */
public final class CardIssue {
}
