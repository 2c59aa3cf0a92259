/*
 * Supplies a Ledger bound to the captured ride session; kind 0 is the only kind accepted.
 */
package ledgers;

import java.util.function.Supplier;

import app.session2.RideStateHolder;
import ledger.Ledger;

/** Kind 0 makes the ledger of the session. */
public final class LedgerFactory implements Supplier<Ledger> {
    public final RideStateHolder session;
    public final int kind;

    public LedgerFactory(RideStateHolder session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Ledger get() {
        if (kind != 0) {
            throw new IllegalStateException("Unknown ledger kind " + kind);
        }
        // No ledger is cached here, so two gets give two distinct ledgers.
        return new Ledger(session);
    }
}
