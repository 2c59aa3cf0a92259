/*
 * Supplies values for the card-scan activity on demand, as a no-argument function whose branch is
 * fixed by kind. Kind 0 inflates the scan layout and binds its five required child views into one
 * i40.a_2 holder. Kinds 1 to 4 each return one view from the object at E().b. Any other kind
 * builds a ChallengeStateFactory from the activity and its b1 field.
 */
package app.cardscan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.mlkit_vision_face_bundled.la_2;
import com.stripe.android.camera.scanui.CameraView;
import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

public final class CardScanViewFactory implements Function0 {
    public final int kind;
    public final CardScanActivity activity;

    public CardScanViewFactory(CardScanActivity cardScanActivity, int kind) {
        this.kind = kind;
        this.activity = cardScanActivity;
    }

    // kind selects which lazily created value this factory returns.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        CardScanActivity cardScanActivity = this.activity;
        switch (kind) {
            case 0: {
                int unused = CardScanActivity.f1;
                // Inflated with no parent and attachToRoot false, so the root joins no container
                // here; the cast to ConstraintLayout below expects the layout's root to be one.
                View inflate = cardScanActivity.getLayoutInflater().inflate(R.layout.stripe_activity_cardscan, null, false);
                // viewId is updated before each lookup, so when a lookup returns null the
                // exception names that view. For example, a missing close button reports
                // close_button, not camera_view.
                int viewId = R.id.camera_view;
                CameraView cameraView = (CameraView) la_2.a(inflate, R.id.camera_view);
                if (cameraView != null) {
                    viewId = R.id.close_button;
                    ImageView imageView = (ImageView) la_2.a(inflate, R.id.close_button);
                    if (imageView != null) {
                        viewId = R.id.instructions;
                        TextView textView = (TextView) la_2.a(inflate, R.id.instructions);
                        if (textView != null) {
                            viewId = R.id.swap_camera_button;
                            ImageView imageView2 = (ImageView) la_2.a(inflate, R.id.swap_camera_button);
                            if (imageView2 != null) {
                                viewId = R.id.torch_button;
                                ImageView imageView3 = (ImageView) la_2.a(inflate, R.id.torch_button);
                                if (imageView3 != null) {
                                    return new i40.a_2((ConstraintLayout) inflate, cameraView, imageView, textView, imageView2, imageView3);
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the five lookups returned null; the message carries the
                // resource name of the ID that failed.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
            }
            case 1: {
                int unused = CardScanActivity.f1;
                return cardScanActivity.E().b.getPreviewFrame();
            }
            case 2: {
                int unused = CardScanActivity.f1;
                return cardScanActivity.E().b.getViewFinderWindowView();
            }
            case 3: {
                int unused = CardScanActivity.f1;
                return cardScanActivity.E().b.getViewFinderBorderView();
            }
            case 4: {
                int unused = CardScanActivity.f1;
                return cardScanActivity.E().b.getViewFinderBackgroundView();
            }
            // This branch handles every kind outside 0 to 4, negative values included.
            default: {
                v10.d_2 previewSource = cardScanActivity.b1;
                return new ChallengeStateFactory(cardScanActivity, previewSource);
            }
        }
    }
}
