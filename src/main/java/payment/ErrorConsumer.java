package payment;

/**
 * Stream callbacks that need no owner (R8 merged them into one class); kind picks which. 1: the
 * completion of a request whose outcome its error handler already covers (DispatchingListener
 * kind 0): nothing is left to do, so it runs empty, as r60.f_2.b does.
 */
public final class ErrorConsumer implements p60.a_2 {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("Error consumer kind " + kind + " runs nothing");
        }
    }
}
