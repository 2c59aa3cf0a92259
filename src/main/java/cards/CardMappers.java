package cards;

import java.util.function.Function;

/**
 * Mappers of card values, chosen by kind. Kind 4 writes a card number (digits only) in groups of
 * four separated by spaces, the way it is printed on the card.
 */
public final class CardMappers implements Function<Object, Object> {
    public final int kind;

    public CardMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        String digits = (String) value;
        StringBuilder grouped = new StringBuilder(digits.length() + digits.length() / 4);
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        return grouped.toString();
    }
}
