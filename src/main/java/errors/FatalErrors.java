package errors;

/**
 * Lets the errors no code should catch go on: the virtual machine's own failures and linkage
 * errors are rethrown, any other throwable returns normally.
 */
public final class FatalErrors {
    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
