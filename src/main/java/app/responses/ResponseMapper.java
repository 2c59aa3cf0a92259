package app.responses;

/**
 * Turns a server reply into what its caller goes on with; kind picks how. 14: the reply to the
 * release request before going offline, as its text (empty Maybe for no reply).
 */
public final class ResponseMapper implements p60.h_2 {

    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object reply) {
        if (kind == 14) {
            return m60.h_2.m(reply != null ? reply.toString() : null);
        }
        throw new IllegalStateException("Unknown response kind " + kind);
    }
}
