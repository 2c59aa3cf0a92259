/*
 * Shows a numeric fraction as progress on a TimeLine view; it only takes values and never reports
 * changes back, since setConsumer is empty.
 */
package app.pix.view;

import android.app.Activity;

import com.lanviren.taxi.design.customviews.TimeLine;

import java.util.function.Consumer;

import m80.k_2;

import binding.ValueBinding;

import app.binders.PriceState;

public final class TimeLineProgressBinding extends PriceState implements ValueBinding {
    @Override
    public final void setConsumer(Consumer consumer) {
    }

    @Override
    public final void setVisible(boolean visible) {
        this.view.setVisibility(visible ? 0 : 4);
    }

    @Override
    public final void setValue(Object obj) {
        // The Number is scaled by 1000 and truncated toward zero before k_2.c with bounds 0 and
        // 1000, so 0.4567 gives 456, and setMax(1000) runs on every call before setProgress.
        TimeLine timeLine = (TimeLine) this.view;
        // Progress is a fraction in [0, 1], mapped onto a 0..1000 scale
        int progress = k_2.c((int) (((Number) obj).floatValue() * 1000), 0, 1000);
        timeLine.setMax(1000);
        timeLine.setProgress(progress);
    }

    public TimeLineProgressBinding(Activity activity, int i) {
        super(activity, i);
    }
}
