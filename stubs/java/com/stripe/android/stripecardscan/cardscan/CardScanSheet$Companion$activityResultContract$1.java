// Stand-in for the result contract of Stripe's card scan sheet (com.stripe.android.stripecardscan).
// No jar on the class path has the card scan library, and its camera and card recognition cannot
// run here. The name is the one the app's code refers to.
package com.stripe.android.stripecardscan.cardscan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import cardscan.CardScanRequest;

/**
 * Starts the card scan screen with a request and reads back the card number it found: null when
 * the scan was cancelled or failed.
 */
public final class CardScanSheet$Companion$activityResultContract$1 extends ActivityResultContract<CardScanRequest, String> {
    /** The extra of the result intent that carries the card number. */
    public static final String EXTRA_CARD_NUMBER = "card_number";

    @Override
    public Intent createIntent(Context context, CardScanRequest request) {
        return new Intent(context, CardScanActivity.class).putExtra("request", request);
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getStringExtra(EXTRA_CARD_NUMBER);
    }
}
