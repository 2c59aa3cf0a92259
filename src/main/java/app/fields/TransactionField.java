package app.fields;

/**
 * One field of a transaction's details: what it is (total, date, time or price) and its value.
 */
public final class TransactionField {

    public final Enum type;
    public final Object value;

    public TransactionField(Enum type, Object value) {
        this.type = type;
        this.value = value;
    }
}
