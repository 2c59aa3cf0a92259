package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.items.ListItemStyle;
import kotlin.jvm.functions.Function1;

/**
 * Creates the view holder for a row style; viewFactory inflates a layout by its id.
 */
public interface ListViewHolderProvider {

    RecyclerView.ViewHolder createViewHolder(ListItemStyle style, Function1<Integer, View> viewFactory);

    static RecyclerView.ViewHolder createViewHolder(ListViewHolderProvider provider, ListItemStyle style, Function1<Integer, View> viewFactory) {
        return provider.createViewHolder(style, viewFactory);
    }
}
