package transactions

/**
 * View contract of the transactions page. The presenter reads the title, the filters and the list
 * through the page's fields, so the contract adds nothing a presenter could call.
 */
interface TransactionsContract
