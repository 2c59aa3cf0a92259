package app.presentation.view;

import android.view.View;

import express.libya.driver.R;

import app.binders.PriceState;

public final class CardForegroundBinder extends PriceState {
    public final View cardView;
    public final CardViewHolder cardViewHolder;

    public CardForegroundBinder(View view, CardViewHolder cardViewHolder) {
        super(view, R.id.card_non_active_foreground);
        this.cardView = view;
        this.cardViewHolder = cardViewHolder;
    }

    // The selection indicator shows only while the foreground is hidden and the card is selected.
    public final void setVisible(boolean z) {
        super.setVisible(z);
        // 8 hides and 0 shows; e.g. a hidden foreground on a selected card shows the indicator.
        this.cardViewHolder.getSelectedTickView().setVisibility(z || !this.cardView.isSelected() ? 8 : 0);
    }
}
