package app.drawable;

import android.graphics.RectF;

/**
 * Size of one corner of a shape, for the given bounds.
 */
public interface Get {
    float get(RectF bounds);
}
