package app.ui.listeners;

/**
 * A route of a map screen, such as the route to the pickup or the order's route.
 */
public final class ChallengeFragment extends RouteMarker {
    public ChallengeFragment(String type) {
        super(type);
    }
}
