package dispatch;

import auth.SessionState;

/**
 * Mappings that read the session, chosen by kind; kind 0 turns any session update into whether
 * the user is signed in now.
 */
public final class ParcelUtils implements p60.h_2<Object, Object> {
    public final SessionState session;
    public final int kind;

    public ParcelUtils(SessionState session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object update) {
        if (kind == 0) {
            return session.isAuthorized();
        }
        throw new IllegalStateException("Unknown session mapping " + kind);
    }
}
