package ledger;

import app.session2.RideStateHolder;

/** The ledger of a ride session; made once and kept on the session (BaseController.getLedger). */
public final class Ledger {
    public final RideStateHolder session;

    public Ledger(RideStateHolder session) {
        this.session = session;
    }
}
