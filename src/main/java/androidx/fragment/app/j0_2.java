package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import app.views.BaseModalActivity;

/**
 * Back handling registered by screens. Kind 1 serves a modal screen: back runs the screen's
 * pending exit action, or finishes the screen when it has none.
 */
public final class j0_2 extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public j0_2(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 1) {
            ((BaseModalActivity) target).runPendingAction();
            return;
        }
        throw new IllegalStateException("No back handling for kind " + kind);
    }
}
