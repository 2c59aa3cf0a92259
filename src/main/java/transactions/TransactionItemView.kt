package transactions

/**
 * A transaction row of the transactions list; the binder casts it to the row's holder to reach
 * its icon, date and amount views.
 */
interface TransactionItemView : lists.ItemViewHolder, app.binding.BoundView
