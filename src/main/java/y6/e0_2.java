package y6;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list item decoration (RecyclerView.ItemDecoration) under the name some callers give it: e
 * draws under the items, like onDraw.
 */
public abstract class e0_2 extends RecyclerView.ItemDecoration {

    public abstract void e(Canvas c, RecyclerView parent, RecyclerView.State state);

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        e(c, parent, state);
    }
}
