package y6;

import android.view.View;

import holders.BaseViewHolder;

/**
 * A list view holder (holders.BaseViewHolder) under the name some callers give it.
 */
public class v0_2 extends BaseViewHolder {

    public v0_2(View itemView) {
        super(itemView);
    }
}
