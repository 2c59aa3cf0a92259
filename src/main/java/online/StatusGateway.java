package online;

import handling.IndexedHandler;
import headers.HeaderRepository;

/**
 * Sends the driver's online status through its handler, with the headers of the repository;
 * kind is kept from the provider that built it.
 */
public final class StatusGateway {
    public final int kind;
    public final IndexedHandler handler;
    public final HeaderRepository headers;
    public final boolean enabled;

    public StatusGateway(int kind, IndexedHandler handler, HeaderRepository headers, boolean enabled) {
        this.kind = kind;
        this.handler = handler;
        this.headers = headers;
        this.enabled = enabled;
    }
}
