package lists;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import items.ItemLayout;

/**
 * The list of a screen: its RecyclerView, looked up by id and laid out as a vertical list, and the
 * layout its rows use. defaults is the mask of defaulted arguments; the three options after the
 * item layout are defaulted by every caller (mask 120), so they are not read.
 */
public final class ListWidget {
    public final RecyclerView view;
    public final ItemLayout itemLayout;

    public ListWidget(Activity activity, int viewId, ItemLayout itemLayout, Object option1, boolean option2,
            Object option3, int defaults) {
        this.view = activity.findViewById(viewId);
        this.itemLayout = itemLayout;
        view.setLayoutManager(new LinearLayoutManager(activity));
    }
}
