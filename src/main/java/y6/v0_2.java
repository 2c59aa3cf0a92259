package y6;

import android.view.View;

import holders.BaseViewHolder;

/**
 * A list view holder (holders.BaseViewHolder) under the name some callers give it: a is its item
 * view (view, under the name list binders give it) and p sets whether it may be recycled.
 */
public class v0_2 extends BaseViewHolder {

    public final View a;
    public final View view;

    public v0_2(View itemView) {
        super(itemView);
        this.a = itemView;
        this.view = itemView;
    }

    public final void p(boolean recyclable) {
        setIsRecyclable(recyclable);
    }
}
