// Stand-in for Stripe's card scan screen (com.stripe.android.stripecardscan). No jar on the class
// path has the card scan library, and its camera and card recognition cannot run here: the screen
// ends at once as a cancelled scan. The members are the ones the app's code uses.
package com.stripe.android.stripecardscan.cardscan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import cameraadapter.LifecycleCameraAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The card scan screen. W0 is its camera preview frame, Y0 the view finder drawn over it, and x()
 * the camera adapter bound to its lifecycle.
 */
public class CardScanActivity extends ComponentActivity {
    public final Lazy<View> W0 = LazyKt.lazy(() -> new View(this));
    public final Lazy<View> Y0 = LazyKt.lazy(() -> new View(this));
    private final LifecycleCameraAdapter cameraAdapter = new LifecycleCameraAdapter();

    public Object x() {
        return cameraAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
