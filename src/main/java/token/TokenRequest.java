package token;

import app.dispatch2.WrapperBase;

/**
 * A payment with a stored key, wrapped around the session entry of the account it is paid from.
 */
public final class TokenRequest extends WrapperBase {

    public TokenRequest(Object entry) {
        super(entry);
    }
}
