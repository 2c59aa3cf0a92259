package driver.bubble;

import app.offer.BaseOrderPresenter;
import app.offer.OfferLaterFragment;
import app.offer.VelroNiaFragment;
import app.ride.RouteScreen;
import net.valsarex.PeerConnection;

/**
 * Work posted for later on an offer screen, a route or a connection, chosen by kind:
 * <ul>
 * <li>18: the presenter's order panel is ready;</li>
 * <li>19, 20: an incoming or kept-for-later offer reached its expiry, so its view is bound
 * again and shows it can no longer be taken;</li>
 * <li>26: the connection checks whether it has been idle too long;</li>
 * <li>29: the route screen refreshes its camera and route.</li>
 * </ul>
 */
public final class OfferPostAction implements Runnable {
    public final Object target;
    public final int kind;

    public OfferPostAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                ((BaseOrderPresenter) target).setReady(true);
                return;
            case 19:
                ((VelroNiaFragment) target).bindOfferView();
                return;
            case 20:
                ((OfferLaterFragment) target).bindOfferView();
                return;
            case 26:
                ((PeerConnection) target).scheduleIdleCheck();
                return;
            case 29:
                RouteScreen.restart((RouteScreen) target);
                return;
            default:
                throw new IllegalStateException("Unknown posted action " + kind);
        }
    }
}
