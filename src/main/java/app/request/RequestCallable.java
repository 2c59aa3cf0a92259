package app.request;

import java.util.concurrent.Callable;

import app.pipeline2.FlowHub;

/**
 * Answers a server request, chosen by kind: 26 answers an order query with the orders the
 * FlowHub holds now.
 */
public final class RequestCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object request;

    public RequestCallable(int kind, Object owner, Object request) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public Object call() {
        if (kind == 26) {
            return ((FlowHub) owner).combiner.collectFrames();
        }
        throw new IllegalStateException("Unknown request kind " + kind);
    }
}
