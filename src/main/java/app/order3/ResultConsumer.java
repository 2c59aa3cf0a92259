/*
 * Consumer that turns a stream value into an event on the transactions screen, with the
 * constructor's mode choosing the branch. Mode 0 takes the value as a map of transactions; any
 * other mode ignores the value and posts SHOW_PROGRESS with TRUE.
 */
package app.order3;

import app.transactions.TransactionEvent;
import app.transactions.TransactionsState;
import java.util.Map;

public final class ResultConsumer implements p60.f_2 {
   public final int mode;
   public final TransactionsScreen screen;

   public ResultConsumer(TransactionsScreen screen, int mode) {
      this.mode = mode;
      this.screen = screen;
   }

   @Override
   public final void accept(Object value) {
      switch(this.mode) {
      case 0:
         Map transactions = (Map)value;
         boolean hasTransactions;
         // An empty map gives hasTransactions false, a map with three entries gives true; a null
         // value throws NullPointerException.
         if (!transactions.isEmpty()) {
            hasTransactions = true;
         } else {
            hasTransactions = false;
         }

         TransactionsState state = new TransactionsState(transactions, hasTransactions);
         this.screen.postEvent(TransactionEvent.SHOW_TRANSACTIONS, state);
         break;
      default:
         Boolean showProgress = Boolean.TRUE;
         this.screen.postEvent(TransactionEvent.SHOW_PROGRESS, showProgress);
      }

   }
}
