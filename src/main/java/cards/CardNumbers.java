package cards;

import app.format.CardFormatter;

/**
 * Card number handling; FORMATTER is the logger it reports through.
 */
public final class CardNumbers {
    public static final CardFormatter FORMATTER = CardFormatter.getLogger(CardNumbers.class);

    private CardNumbers() {
    }
}
