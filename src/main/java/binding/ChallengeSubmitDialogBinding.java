package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Views of the dialog shown while a 3-D Secure challenge answer is sent: a frame with a progress bar. */
public final class ChallengeSubmitDialogBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CircularProgressIndicator progressBar;

    public ChallengeSubmitDialogBinding(FrameLayout rootView, CircularProgressIndicator progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
