package app.mapping;

import app.api.RawResponse;
import app.expiry.ExpiryDate;

import java.util.Collections;
import java.util.List;

/** Splits a raw reply into its timestamp and its items. */
public final class ResponseMapper {

    /** The reply's timestamp (first) and its items (second; empty when it has none). */
    public static ExpiryDate map(RawResponse response) {
        List items = response.items != null ? response.items : Collections.emptyList();
        return new ExpiryDate(response.timestamp, items);
    }
}
