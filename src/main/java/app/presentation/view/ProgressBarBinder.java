/*
 * Binds an Integer value to a ProgressBar's progress and ignores any listener.
 */
package app.presentation.view;

import android.app.Activity;
import android.widget.ProgressBar;

import java.util.function.Consumer;

import app.binders.PriceState;

public final class ProgressBarBinder extends PriceState {
    public final void setListener(Consumer consumer) {
    }

    /**
     * A null value sets progress to 0; any non-Integer value fails the cast.
     */
    public final void setValue(Object value) {
        ((ProgressBar) this.view).setProgress(((Integer) value) != null ? ((Integer) value).intValue() : 0);
    }

    public ProgressBarBinder(Activity activity, int i) {
        super(activity, i);
    }
}
