/*
 * Supplies binders for views shared by offer screens built on OfferActivityBase, chosen by kind:
 * the progress background holder, the pickup time-and-distance text, and the labelled pickup and
 * stop rows.
 */
package app.driver.ui;

import android.view.View;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

public final class OfferViewFactory2 implements Function0 {

    public final int kind;
    public final OfferActivityBase owner;

    public OfferViewFactory2(OfferActivityBase offerActivityBase, int i) {
        this.kind = i;
        this.owner = offerActivityBase;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OfferActivityBase offerActivityBase = this.owner;
                // The progress background is looked up here and handed over as a View, so
                // OfferProgressHolder receives the view itself and not an id.
                View viewById = offerActivityBase.findViewById(R.id.offer_progress_background);
                return new OfferProgressHolder(offerActivityBase, viewById);
            case 1:
                OfferActivityBase offerActivityBase2 = this.owner;
                return new app.binders.AddressState(offerActivityBase2, R.id.offer_pickup_time_and_distance_text);
            case 2:
                // The pickup and stop rows pass both the text view id and a boxed container id;
                // kind 3 and any other kind build the stop row.
                return new binders.LabeledContainerState(this.owner, R.id.offer_pickup_text, Integer.valueOf(R.id.offer_pickup_container), 8);
            default:
                return new binders.LabeledContainerState(this.owner, R.id.offer_stop_text, Integer.valueOf(R.id.offer_stop_container), 8);
        }
    }
}
