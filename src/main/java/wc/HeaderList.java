package wc;

import em.MessageAdapter;

/**
 * The request headers the app sends, read through the app router's message adapter.
 */
public final class HeaderList {
    public final MessageAdapter adapter;

    public HeaderList(MessageAdapter adapter) {
        this.adapter = adapter;
    }
}
