package transactions

/**
 * The row types of the transactions list, in ordinal order: a date header, then a transaction.
 */
enum class TransactionsViewType {
    HEADER,
    TRANSACTION,
}
