package yv;

import android.view.View;

import app.binders.BaseViewBinder;

/**
 * The card number field of a card form (a TextField): its visibility and the digits it accepts
 * are bound through it.
 */
public final class CardListState extends BaseViewBinder {
    public CardListState(View view) {
        super(view);
    }

    /** Shows the field with the given View visibility (VISIBLE, INVISIBLE or GONE); null keeps it as it is. */
    public void update(Integer visibility) {
        if (visibility != null) {
            view.setVisibility(visibility);
        }
    }
}
