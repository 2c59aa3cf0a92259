package model;

/**
 * The id of an order as a push names it.
 */
public final class OrderId {
    public final long value;

    public OrderId(long value) {
        this.value = value;
    }

    /** The id written in text, or null when the text is not a number. */
    public static OrderId parse(String text) {
        try {
            return new OrderId(Long.parseLong(text.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OrderId && ((OrderId) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
