package app.fields;

/**
 * A row of the transaction details list that shows one field.
 */
public interface TransactionFieldViewHolder {
}
