package ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.function.Function;

/**
 * A widget of a screen model: besides being shown and taking input (enabled, the active property
 * under the name screen controllers give it) it can be busy (loading). While busy the view takes
 * no input and a progress bar in it, if it has one, turns.
 */
public class PropertyState extends PropertyScreen {

    public final ValueProperty enabled;
    public final ValueProperty loading;

    public PropertyState(j3.ScreenHost host, Function function) {
        super(host, function);
        this.enabled = activeProperty;
        this.loading = new ValueProperty(this, false, PropertyState::showLoading);
    }

    private static void showLoading(Object bound, Object loading) {
        View view = bz.PropertyBinder.viewOf(bound);
        boolean busy = loading != null && (Boolean) loading;
        ProgressBar progress = findProgress(view);
        if (progress != null) {
            progress.setVisibility(busy ? View.VISIBLE : View.GONE);
        }
        if (busy) {
            view.setEnabled(false);
        }
        view.setActivated(busy);
    }

    /** The progress bar of the view: the view itself or the first one inside it. */
    private static ProgressBar findProgress(View view) {
        if (view instanceof ProgressBar) {
            return (ProgressBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ProgressBar found = findProgress(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
