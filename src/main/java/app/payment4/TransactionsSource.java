/*
 * Keeps the latest transaction list state in subject. VoidEmitter mode 0 pushes each list from the
 * stream holder as Optional.of, and mode 1 pushes Optional.empty on every reset. Filtered streams
 * are derived from that subject.
 */
package app.payment4;

import app.api.TransactionFilter;
import app.checks.ValueChecks;
import app.deps.StreamHolder;
import app.dispatch11.SwitchedCallback;
import app.session.ResetSignal;

public final class TransactionsSource {
    public final m70.b_2 subject = m70.b_2.E();

    public TransactionsSource(StreamHolder streamHolder, ResetSignal resetSignal) {
        n60.b_2 disposables = new n60.b_2(0);
        m60.m stream = streamHolder.stream;
        VoidEmitter voidEmitter = new VoidEmitter(this, 0);
        p60.f_2 onError = r60.f_2.f;
        stream.getClass();
        u60.i_2 observer = new u60.i_2(voidEmitter, onError);
        stream.d(observer);
        m60.m resets = resetSignal.observe();
        VoidEmitter resetEmitter = new VoidEmitter(this, 1);
        resets.getClass();
        u60.i_2 resetObserver = new u60.i_2(resetEmitter, onError);
        resets.d(resetObserver);
        disposables.d(observer, resetObserver);
    }

    /** The transactions of a period; LAST_30_DAYS is the 30 days up to now. */
    public final m60.m observeRequest(api.DateRange range) {
        if (range != api.DateRange.LAST_30_DAYS) {
            throw new IllegalArgumentException("Unknown period " + range);
        }
        // Example: at now = 3,000,000,000 ms, from = 3,000,000,000 − 2,592,000,000 = 408,000,000,
        // since 30 days are 2,592,000,000 ms.
        long now = System.currentTimeMillis();
        TransactionFilter filter = new TransactionFilter();
        filter.from = now - java.util.concurrent.TimeUnit.DAYS.toMillis(30);
        filter.to = now;
        return filteredTransactions(filter);
    }

    public final m60.m filteredTransactions(TransactionFilter transactionFilter) {
        // Each call builds a new chain from the shared subject. ValueChecks mode 16 goes to
        // t60.c_2, and SwitchFunction mode 1 expands each TransactionList into its items.
        // SwitchedCallback mode 6, holding the filter, goes to z60.c_2.
        ValueChecks valueChecks = new ValueChecks(16);
        m70.b_2 subject = this.subject;
        subject.getClass();
        m60.m transactions = app.payment3.q_2.e(new t60.c_2(subject, valueChecks, 0)).l(new SwitchFunction(1));
        SwitchedCallback switchedCallback = new SwitchedCallback(transactionFilter, 6);
        transactions.getClass();
        return app.payment3.q_2.e(new z60.c_2(transactions, switchedCallback, 5));
    }
}
