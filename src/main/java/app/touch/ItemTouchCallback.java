/*
 * Holds the flag conversions and the edge auto-scroll math for item drag and swipe. The two shared
 * interpolators shape the scroll step: the ease-out one by how far the drag is outside the view,
 * and the ease-in one by how long scrolling has run. The maximum step per frame is read once from
 * a dimension resource and cached in maxDragScrollPerFrame.
 */
package app.touch;

import androidx.recyclerview.widget.RecyclerView;

import express.libya.driver.R;

public abstract class ItemTouchCallback {
    public static final QuintInterpolator swipeInterpolator;
    public static final QuintInterpolator scrollInterpolator;
    /**
     * -1 means the dimension has not been read yet; computeScrollAmount replaces it on its first
     * call.
     */
    public int maxDragScrollPerFrame = -1;

    static {
        swipeInterpolator = new QuintInterpolator(0);
        scrollInterpolator = new QuintInterpolator(1);
    }

    /** Replaces the start/end bits (0x303030) with left/right bits, mirrored when the layout direction is not 0. */
    public static int toRelativeFlags(int flags, int layoutDirection) {
        int masked = flags & 0x303030;
        if (masked == 0) {
            return flags;
        }
        int rest = flags & ~masked;
        if (layoutDirection == 0) {
            return rest | (masked >> 2);
        }
        // Mirrored case: shifting right by one turns 0x10 into 0x08, which lies outside the mask
        // and is kept as is, while 0x20 becomes 0x10 and then 0x04 after the second shift. So 0x10
        // maps to 0x08 and 0x20 to 0x04, which is the reverse of the direction-0 result (0x10 to
        // 0x04 and 0x20 to 0x08).
        int shifted = masked >> 1;
        rest |= ~0x303030 & shifted;
        return rest | ((shifted & 0x303030) >> 2);
    }

    /** Edge scroll step that grows with the distance out of bounds and ramps up over the first two seconds. */
    public final int computeScrollAmount(RecyclerView recyclerView, int viewSize, int outOfBounds, long scrollDuration) {
        float timeRatio;
        if (this.maxDragScrollPerFrame == -1) {
            this.maxDragScrollPerFrame = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        int direction = Math.max(-1, Math.min(1, outOfBounds));
        int abs = Math.abs(outOfBounds);
        int maxScroll = this.maxDragScrollPerFrame;
        // The distance is taken as a fraction of viewSize, capped at 1. Example: viewSize 200,
        // outOfBounds 50 and a maximum of 20 give 0.25, eased out to about 0.763, for a capped
        // step of 15.
        float min = Math.min(1.0f, (((float) abs) * 1.0f) / ((float) viewSize));
        int cappedScroll = (int) (scrollInterpolator.getInterpolation(min) * ((float) (direction * maxScroll)));
        long rampDuration = 2000;
        if (scrollDuration <= rampDuration) {
            timeRatio = ((float) scrollDuration) / 2000.0f;
        } else {
            timeRatio = 1.0f;
        }
        int scroll = (int) (swipeInterpolator.getInterpolation(timeRatio) * ((float) cappedScroll));
        // With the numbers above and a scrollDuration of 1000, the ease-in factor 0.5^5 turns 15
        // into 0.47, which truncates to 0. The method then returns 1 when outOfBounds is positive
        // and -1 otherwise, so a drag outside the view still moves at least one pixel.
        if (scroll == 0) {
            return outOfBounds > 0 ? 1 : -1;
        }
        return scroll;
    }

    /** Replaces the left/right bits (0x0c0c0c) with start/end bits, mirrored when the layout direction is not 0. */
    public static int toAbsoluteFlags(int flags, int layoutDirection) {
        int masked = flags & 0xc0c0c;
        if (masked == 0) {
            return flags;
        }
        int rest = flags & ~masked;
        if (layoutDirection == 0) {
            return rest | (masked << 2);
        }
        // Mirrored case: 0x04 becomes 0x08 and then 0x20, while 0x08 becomes 0x10, which lies
        // outside the mask and is kept, the reverse of the direction-0 mapping.
        int shifted = masked << 1;
        rest |= ~0xc0c0c & shifted;
        return rest | ((shifted & 0xc0c0c) << 2);
    }
}
