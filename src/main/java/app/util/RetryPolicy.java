/*
 * Decides on retries from two sources: an auth token and an exception.
 */
package app.util;

import app.auth.AuthToken;

public interface RetryPolicy {
    boolean shouldRetry(AuthToken token);

    boolean shouldRetryOn(Exception error);
}
