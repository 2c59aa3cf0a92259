package kotlin.jvm.internal;

/**
 * Base of the app's bound function references: the referenced function's arity, owner, name and
 * JVM signature, and the receiver it is bound to (kept in the inherited receiver field).
 */
public class o_2 extends FunctionReferenceImpl {
    public o_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
