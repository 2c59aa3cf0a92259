package tokens;

/** The outcome of waiting for an auth token: the token, or the error that stopped it. */
public final class TokenResult {
    public final TokenError error;
    public final String token;

    public TokenResult(TokenError error, String token) {
        this.error = error;
        this.token = token;
    }
}
