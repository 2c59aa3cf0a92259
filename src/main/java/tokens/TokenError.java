package tokens;

/** Why no auth token came: the wait for it ran out of time. */
public enum TokenError {
    TOKEN_TIMEOUT
}
