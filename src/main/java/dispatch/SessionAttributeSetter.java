/*
 * Consumer that AnalyticsTracker uses to copy user and session details into analytics properties.
 * Kind 0 reacts to user updates and kind 1 to session updates; both ignore the emitted value and
 * read the current AppState instead.
 */
package dispatch;


import integration.ServiceDispatcher;

import model.DriverProfile;
import model.UserProfile;

import app.model.Destination;

import app.rx.SharedInstance;

import state.AppState;

import app.money.StringTrimmer;

public final class SessionAttributeSetter implements p60.f_2 {
    public final int kind;
    public final AnalyticsTracker owner;
    public final AppState app;

    public SessionAttributeSetter(AnalyticsTracker analyticsTracker, AppState appState, int kind) {
        this.kind = kind;
        this.owner = analyticsTracker;
        this.app = appState;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                SharedInstance sharedInstance = (SharedInstance) obj;
                // app.user is cast to DriverProfile, so it must be null or a DriverProfile here; a
                // null user or blank phone sets nothing.
                UserProfile profile = (DriverProfile) this.app.user;
                if (profile != null && StringTrimmer.isNotBlank(profile.phone)) {
                    // Only a truncated hash of the phone number is reported.
                    String salted = StringTrimmer.concat("secret:", profile.phone);
                    Object charset = bp.b_2.a;
                    // The phone, with a fixed prefix, is hashed by ServiceDispatcher(19),
                    // hex-encoded and cut to its first 16 characters.
                    String hash = StringTrimmer.toHex(new ServiceDispatcher(19).hash(salted.getBytes(bp.b_2.a))).substring(0, 16);
                    this.owner.setAnalyticsProperty("USER_PHONE_KEY", hash);
                }
                return;
            }
            default: {
                Boolean value = (Boolean) obj;
                AnalyticsTracker analyticsTracker = this.owner;
                analyticsTracker.getClass();
                Destination sessionId = this.app.sessionId;
                // A null sessionId leaves any earlier USER_SESSION_ID_KEY value unchanged.
                if (sessionId != null) {
                    analyticsTracker.setAnalyticsProperty("USER_SESSION_ID_KEY", sessionId.toString());
                }
                return;
            }
        }
    }
}
