package r60;

/**
 * The onError step of a stream. Kind 1 tells the error to one consumer (target), as
 * app.common.n_2 hands it each value; kind 3 is the error step of an order presenter's cancel
 * chain (owner), which tells the screen the request failed.
 */
public final class a_2 implements p60.f_2<Object> {
    public final p60.f_2 target;
    public final int kind;
    /** For kind 3: the order presenter whose cancel chain this ends. */
    public final Object owner;

    public a_2(p60.f_2 target, int kind) {
        this.target = target;
        this.kind = kind;
        this.owner = null;
    }

    public a_2(Object owner, int kind) {
        this.target = null;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object error) throws Throwable {
        if (kind == 3) {
            // guess: a failed cancel request is shown the way a failed status request is.
            ((app.events.ViewEvents) owner).emitEvent(app.events.PresenterEvent.NOTIFY_STATUS_UPDATE_FAILED);
            return;
        }
        target.accept(error);
    }
}
