/*
 * Sends a click on a card-scan control to one of three actions on the CardScanActivity it was
 * built with, chosen by the kind fixed at construction. Kind 0 passes a new q10.h_2 task, built
 * with the argument 3, to the q10.k_2 object from x(). Kind 1 posts t40.c_2.a through d1 and then
 * calls v(). Any other kind flips P0.
 */
package app.cardscan;

import android.view.View;

import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

public final class CardScanClickListener implements View.OnClickListener {
    /**
     * Set once per listener; every value other than 0 and 1 falls through to the toggle branch.
     */
    public final int kind;
    public final CardScanActivity activity;

    public CardScanClickListener(CardScanActivity cardScanActivity, int kind) {
        this.kind = kind;
        this.activity = cardScanActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CardScanActivity cardScanActivity = this.activity;
        switch (kind) {
            case 0: {
                int unused = CardScanActivity.f1;
                q10.k_2 scanController = (q10.k_2) cardScanActivity.x();
                scanController.getClass();
                q10.k_2.c(scanController, new q10.h_2(scanController, 3));
                return;
            }
            case 1: {
                int unused = CardScanActivity.f1;
                cardScanActivity.getClass();
                cardScanActivity.d1.k(t40.c_2.a);
                cardScanActivity.v();
                return;
            }
            default: {
                int unused = CardScanActivity.f1;
                // Toggles the flag and passes the new value on.
                cardScanActivity.A(cardScanActivity.P0 ^= true);
                return;
            }
        }
    }
}
