package app.command;

/**
 * What the promo screen tells its view.
 */
public enum PromoCommand {
    SETUP_TEXTS,
}
