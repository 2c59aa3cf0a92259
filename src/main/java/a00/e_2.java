package a00;

/**
 * A task posted for an owner, chosen by kind; 12 is the timeout of the owner's request.
 */
public final class e_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public e_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 12) {
            throw new IllegalStateException("Unknown task kind " + kind);
        }
        yl.c_2 requestOwner = (yl.c_2) owner;
        // guess: a request still pending when the time is up is dropped.
        requestOwner.b = null;
    }
}
