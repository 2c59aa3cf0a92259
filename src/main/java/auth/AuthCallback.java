package auth;

import tokens.TokenResult;

/** Waits for the driver's auth token: onResult gets the token or the error that stopped it. */
public interface AuthCallback {

    void onResult(TokenResult result);
}
