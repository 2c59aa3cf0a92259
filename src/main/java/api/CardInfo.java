package api;

/**
 * A saved card: typeCode is its CardType code; cvvRequired tells that a payment with it needs the
 * card's CVV; toString is the text a list shows for it.
 */
public final class CardInfo {
    public int typeCode;
    public String title;
    public boolean cvvRequired;

    @Override
    public String toString() {
        return String.valueOf(title);
    }
}
