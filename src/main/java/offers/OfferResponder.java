/*
 * Click action that posts an accept or reject WarningEvent carrying the offer to the presenter's
 * eventSubject.
 */
package offers;

import app.ui.actions.SettingsAction;
import app.ui.actions.WarningEvent;

import jobs.Offer;

public final class OfferResponder implements Runnable {

    public final int mode;
    public final OffersPresenter owner;
    public final Offer offer;

    public OfferResponder(OffersPresenter presenter, Offer offer, int mode) {
        this.mode = mode;
        this.owner = presenter;
        this.offer = offer;
    }

    @Override
    public final void run() {
        // Mode 0 accepts and any other mode rejects. eventSubject is read at run time, so it must
        // already have been created by createStateStream.
        switch (this.mode) {
            case 0:
                this.owner.eventSubject.onNext(new WarningEvent(SettingsAction.ACCEPT_OFFER, this.offer));
                break;

            default:
                this.owner.eventSubject.onNext(new WarningEvent(SettingsAction.REJECT_OFFER, this.offer));
        }
    }
}
