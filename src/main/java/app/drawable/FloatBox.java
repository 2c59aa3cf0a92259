package app.drawable;

import android.graphics.RectF;

/**
 * A corner size that stays the same whatever the bounds.
 */
public final class FloatBox implements Get {
    public final float size;

    public FloatBox(float size) {
        this.size = size;
    }

    @Override
    public float get(RectF bounds) {
        return size;
    }
}
