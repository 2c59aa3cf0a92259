package remote;

import reactive.Completion;

/**
 * Where the remote config comes from: it fetches the config anew and tells when it last did.
 */
public interface RemoteConfigSource {
    /** Fetches the config and stores it; completes once it is applied. */
    Completion fetch();

    /** When the stored config was fetched, in milliseconds, or -1 when it never was. */
    long getLastFetchTime();
}
