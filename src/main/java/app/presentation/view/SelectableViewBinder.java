/*
 * Treats visibility as selection: it marks the card view selected and shows or hides its tick.
 * setEnabled does nothing.
 */
package app.presentation.view;

import android.view.View;

public final class SelectableViewBinder implements binding.VisibilityToggle {
    public final View view;
    public final CardViewHolder cardViewHolder;

    public SelectableViewBinder(View view, CardViewHolder cardViewHolder) {
        this.view = view;
        this.cardViewHolder = cardViewHolder;
    }

    public final void setEnabled(boolean z) {
    }

    public final void setVisible(boolean z) {
        this.view.setSelected(z);
        // 0 is View.VISIBLE and 8 is View.GONE, so the tick shows exactly when the view is
        // selected.
        this.cardViewHolder.getSelectedTickView().setVisibility(z ? 0 : 8);
    }
}
