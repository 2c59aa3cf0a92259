package a40;

import em.MessageAdapter;

/**
 * Maps the responses of an ACS request, read through the app router's message adapter; kind 6 is
 * the one the graph builds.
 */
public final class ResponseMapper {
    public final MessageAdapter adapter;
    public final int kind;

    public ResponseMapper(MessageAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }
}
