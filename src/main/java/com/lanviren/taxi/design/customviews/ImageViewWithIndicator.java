/*
 * Draws its image and, while the indicator flag is on, a filled dot over it. setIndicatorEnabled
 * redraws only when the flag actually changes. The paint is built on the first dot drawn and kept
 * after that.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * An icon that can show a small dot in its top-right corner, for example to tell that a menu
 * item has news. The dot takes the theme's accent colour.
 */
public class ImageViewWithIndicator extends ImageView {
    private boolean indicatorEnabled;
    private Paint indicatorPaint;

    public ImageViewWithIndicator(Context context) {
        super(context);
    }

    public ImageViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorEnabled(boolean enabled) {
        if (indicatorEnabled != enabled) {
            indicatorEnabled = enabled;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!indicatorEnabled) {
            return;
        }
        // The theme is read only once, so the dot keeps the first colour it resolved.
        if (indicatorPaint == null) {
            TypedValue accent = new TypedValue();
            boolean found = getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
            indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            indicatorPaint.setStyle(Paint.Style.FILL);
            // If the theme has no accent attribute, the dot uses this fixed colour instead.
            indicatorPaint.setColor(found ? accent.data : 0xFFE53935);
        }
        // The radius is 4 dp in pixels, so 8 px at density 2.0. The centre sits one radius in from
        // the right and top padding, so the dot touches both edges.
        float radius = 4 * getResources().getDisplayMetrics().density;
        canvas.drawCircle(getWidth() - getPaddingRight() - radius, getPaddingTop() + radius, radius, indicatorPaint);
    }
}
