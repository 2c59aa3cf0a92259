/*
 * View holder that adds nothing to BaseViewHolder and is typed as an OptionRow.
 */
package app.presentation.view;

import android.view.View;

public final class ListRowHolder extends holders.BaseViewHolder implements options.OptionRow {
    public ListRowHolder(View view) {
        super(view);
    }
}
