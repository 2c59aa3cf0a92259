package app.api;

/** A notice the server shows with a saved card, as a card operation's result carries it. */
public final class CardNotice {
}
