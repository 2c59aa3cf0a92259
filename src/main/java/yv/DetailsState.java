package yv;

import android.view.View;

import app.binders.BaseViewBinder;

/**
 * A screen's details button (a DetailsButton); its details text is bound through it.
 */
public final class DetailsState extends BaseViewBinder {
    public DetailsState(View view) {
        super(view);
    }
}
