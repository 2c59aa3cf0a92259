/*
 * Renders an EnvironmentMode value into the activity's lazily held image container. A null value
 * hides the container. Otherwise the container is emptied and shown, a fresh image layout is
 * inflated, and one of its two images is disabled depending on the mode. The listener, enabled and
 * visible setters do nothing.
 */
package app.presentation.view;

import android.view.View;
import android.view.ViewGroup;

import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;

import express.libya.driver.R;

import java.util.function.Consumer;

import app.signup.EnvironmentMode;

import s70.CaptureModeException;
import lazy.LazyValue;

public final class SignInStatusImageBinder implements binders.ValueBinder {
    public final SignInStatusActivity activity;

    public SignInStatusImageBinder(SignInStatusActivity signInStatusActivity) {
        this.activity = signInStatusActivity;
    }

    @Override
    public final void setListener(Consumer consumer) {
    }

    public final void setEnabled(boolean z) {
    }

    public final void setValue(Object value) {
        EnvironmentMode environmentMode = (EnvironmentMode) value;
        SignInStatusActivity activity = this.activity;
        Object obj = activity.imageContainer;
        // 8 is View.GONE, so a null mode hides the container and leaves its old children in place.
        if (environmentMode == null) {
            ((ViewGroup) ((LazyValue) obj).getValue()).setVisibility(8);
            return;
        }
        ((ViewGroup) ((LazyValue) obj).getValue()).removeAllViews();
        ((ViewGroup) ((LazyValue) obj).getValue()).setVisibility(0);
        // Inflated with attachToRoot false, so the container supplies layout params but the view
        // is added explicitly only after one image has been disabled.
        View inflate = activity.getLayoutInflater().inflate(R.layout.demo_prod_image, (ViewGroup) ((LazyValue) obj).getValue(), false);
        // Ordinal 0 disables the prod image and ordinal 1 disables the demo image. Any other
        // ordinal throws CaptureModeException after the container has already been cleared and
        // shown.
        int ordinal = environmentMode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                inflate.findViewById(R.id.sign_in_image_demo_prod_image_demo).setEnabled(false);
            } else {
                throw new CaptureModeException(0);
            }
        } else {
            inflate.findViewById(R.id.sign_in_image_demo_prod_image_prod).setEnabled(false);
        }
        ((ViewGroup) ((LazyValue) obj).getValue()).addView(inflate);
    }

    public final void setVisible(boolean z) {
    }
}
