package yv;

import android.view.View;

import java.util.function.Consumer;

/**
 * Reports focus changes of a view to target; kind 0 passes whether the view has focus. A null
 * target reports nothing.
 */
public final class FocusObserver implements View.OnFocusChangeListener {
    public final Consumer target;
    public final int kind;

    public FocusObserver(Consumer target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (target != null) {
            target.accept(hasFocus);
        }
    }
}
