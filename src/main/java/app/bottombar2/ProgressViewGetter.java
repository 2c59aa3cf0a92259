/*
 * Returns, on each invoke, a view found by id in the given progress bottom bar layout: kind 0
 * yields the text view and any other kind yields the InfinityProgress indicator. The return type
 * is Object, so callers cast to the type that matches the kind they chose.
 */
package app.bottombar2;

import android.widget.TextView;

import com.lanviren.taxi.design.customviews.InfinityProgress;
import com.lanviren.taxi.design.customviews.bottombar.layout.ProgressBottomBarLayout;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

public final class ProgressViewGetter implements Function0 {

    public final int $kind;
    public final ProgressBottomBarLayout layout;

    public ProgressViewGetter(ProgressBottomBarLayout progressBottomBarLayout, int i) {
        this.$kind = i;
        this.layout = progressBottomBarLayout;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                return (TextView) this.layout.findViewById(R.id.progress_text);

            default:
                return (InfinityProgress) this.layout.findViewById(R.id.progress);
        }
    }
}
