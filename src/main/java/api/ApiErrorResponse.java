package api;

import protocol.BackendError;

/**
 * An answer that carries an error when the request failed, or none.
 */
public final class ApiErrorResponse {
    public BackendError error;
}
