package sessions;

import app.network.ApiClient;
import auth.AuthGate;
import model.Place;
import protocol.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The driver's session as the screens use it: actions that need a signed-in driver run through it,
 * and the others lead to sign-in instead.
 */
public final class SessionManager {
    /** The gate that tells a signed-in driver from one who must sign in first. */
    public final AuthGate authGate;
    /** Sends the session's requests to the server; set by whoever builds the manager. */
    public ApiClient api;
    /** The places the driver saved, oldest first. */
    public final List<Place> places = new ArrayList<>();
    /**
     * The pages a signed-in driver asked to open, in order, each a kotlin.Pair of the page (a
     * wallet menu entry, app.ui.menu.MenuAction, or the checkout event that asked) and what it
     * opens with (null, or the items it lists); the app's navigation opens them.
     */
    public final m70.h_2 pages = new m70.h_2();
    /**
     * The actions that found no signed-in driver, each as the kind of its fallback, in order; the
     * sign-in flow takes them.
     */
    public final m70.h_2 signInRequests = new m70.h_2();

    public SessionManager(AuthGate authGate) {
        this.authGate = authGate;
    }

    /**
     * Runs call (which gives a Maybe) for screen when the driver is signed in, otherwise runs
     * fallback; the result completes when the call's Maybe does, whatever its value.
     */
    public m60.a_2 runAuthorized(Object screen, Callable<?> call, Runnable fallback) {
        return this.authGate.requireLogin(screen, call, fallback).i();
    }

    /** Adds place to the driver's places; the Maybe gives the place. */
    public m60.h_2 savePlace(Place place) {
        synchronized (places) {
            places.add(place);
        }
        return m60.h_2.j(place);
    }

    /** Sends the list of positions (a request message) to the server; the Maybe gives its answer. */
    public m60.h_2 sendPositions(Object positions) {
        return api.request((Message) positions).o();
    }

    /** Asks for page to be opened with argument (null if it needs none); the Maybe gives the page. */
    public m60.h_2 open(Object page, Object argument) {
        pages.onNext(new kotlin.Pair<>(page, argument));
        return m60.h_2.j(page);
    }

    /** Asks the sign-in flow to sign the driver in, for the action whose fallback is of kind. */
    public void requireSignIn(int kind) {
        signInRequests.onNext(kind);
    }
}
