package app.payment3;

/** Error helpers of the reactive code. */
public final class da_2 {

    private da_2() {
    }

    /** Rethrows errors that must never be swallowed (VirtualMachineError, ThreadDeath, LinkageError). */
    public static void a(Throwable t) {
        io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(t);
    }

    /** Rethrows t as is when unchecked, else wrapped in a RuntimeException. */
    public static RuntimeException b(Throwable t) {
        if (t instanceof Error) {
            throw (Error) t;
        }
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        return new RuntimeException(t);
    }
}
