package api;

/**
 * A saved card: typeCode is its CardType code; toString is the text a list shows for it.
 */
public final class CardInfo {
    public int typeCode;
    public String title;

    @Override
    public String toString() {
        return String.valueOf(title);
    }
}
