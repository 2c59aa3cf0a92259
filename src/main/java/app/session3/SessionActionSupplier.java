/*
 * Supplies the token request action for a session. Kind 0 uses the refresh token, and any other
 * kind uses the access token. When the chosen token is set, it reports an event, tries
 * installation registration and returns the action from executing a TokenRequest carrying only
 * that token. When the token is null, it returns an already completed action, so callers can chain
 * the result either way.
 */
package app.session3;

import app.action.CompletedAction;

import app.api.TokenRequest;

import app.async.AsyncAction;

import functions.ValueSupplier;

import app.payment3.Rx;

public final class SessionActionSupplier
        implements ValueSupplier {

    public final int kind;

    public final AuthSessionManager session;

    public SessionActionSupplier(AuthSessionManager session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object get() {

        int sType = this.kind;
        if (sType != 0) {
            AuthSessionManager sessionManager = this.session;
            AsyncAction action;
            if (sessionManager.accessToken != null) {
                TokenRequest request = new TokenRequest();
                request.accessToken = sessionManager.accessToken;
                sessionManager.reportEvent();
                // registerInstallation checks its own ready and registered guards, so this call
                // may do nothing before the token request runs.
                sessionManager.registerInstallation();
                action = sessionManager.execute(request);
            } else {
                action = Rx.action(CompletedAction.INSTANCE);
            }
            return action;
        } else {
            AuthSessionManager sessionManager = this.session;
            AsyncAction action;
            if (sessionManager.refreshToken != null) {
                TokenRequest request = new TokenRequest();
                request.refreshToken = sessionManager.refreshToken;
                sessionManager.reportEvent();
                sessionManager.registerInstallation();
                action = sessionManager.execute(request);
            } else {
                action = Rx.action(CompletedAction.INSTANCE);
            }
            return action;
        }
    }
}
