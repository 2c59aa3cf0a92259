package items;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * How a list shows one kind of row: the layout to inflate, the row's view type, and the function
 * that builds the row's view holder from the inflated view.
 */
public final class ItemLayout {
    public final int layoutId;
    public final int viewType;
    public final Function1<? super View, ?> holderFactory;

    public ItemLayout(int layoutId, int viewType, Function1<? super View, ?> holderFactory) {
        this.layoutId = layoutId;
        this.viewType = viewType;
        this.holderFactory = holderFactory;
    }
}
