package wn;

import android.view.View;

import app.binders.BaseViewBinder;

/**
 * A view whose clicks a screen observes: each click runs listener while one is set.
 */
public final class ObservableView extends BaseViewBinder {
    public Runnable listener;

    public ObservableView(View view) {
        super(view);
        view.setOnClickListener(v -> {
            Runnable current = listener;
            if (current != null) {
                current.run();
            }
        });
    }
}
