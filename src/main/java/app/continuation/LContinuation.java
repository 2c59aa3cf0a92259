/*
 * Resumes SuspendOwner.reset: invokeSuspend stores the resume value in result, ORs the sign bit
 * into label, and re-enters reset with null for both leading arguments and this continuation last.
 */
package app.continuation;

// Continuation for SuspendOwner.reset.
public final class LContinuation extends x70.c_2 {
    public int label;
    public Object result;
    public final SuspendOwner owner;

    public LContinuation(SuspendOwner owner, x70.c_2 superContinuation) {
        super(superContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object r = owner.reset(null, null, this);
        // Only the COROUTINE_SUSPENDED instance itself returns unwrapped; every other result goes
        // into a new s70.u_2.
        if (r == w70.a_2.COROUTINE_SUSPENDED) return r;
        return new s70.u_2(r);
    }
}
