package app.binding;

import app.format.CardFormatter;

/**
 * Shared parts of the card form's input parsing: the logger its parsers write to.
 */
public final class InputFormatters {

    /** The logger of the card form's input parsers. */
    public static final CardFormatter FORMATTER = CardFormatter.forClass(InputFormatters.class);

    private InputFormatters() {
    }
}
