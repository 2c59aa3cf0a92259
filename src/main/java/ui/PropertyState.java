package ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lanviren.taxi.design.customviews.InfinityProgress;

import java.util.function.Function;

/**
 * A widget of a screen model: besides being shown and taking input (enabled, the active property
 * under the name screen controllers give it) it can be busy (loading). While busy the view takes
 * no input and a progress in it, if it has one, shows.
 */
public class PropertyState extends PropertyScreen {

    public final ValueProperty enabled;
    public final ValueProperty loading;

    public PropertyState(j3.ScreenHost host, Function function) {
        super(host, function);
        this.enabled = activeProperty;
        this.loading = new ValueProperty(this, false, this::showLoading);
    }

    private void showLoading(Object bound, Object loading) {
        if (bound instanceof app.exit.ExitState) {
            // A page's exit (its back action) has no view to show it busy.
            return;
        }
        View view = bz.PropertyBinder.viewOf(bound);
        boolean busy = loading != null && (Boolean) loading;
        View progress = findProgress(view);
        if (progress != null) {
            progress.setVisibility(busy ? View.VISIBLE : View.GONE);
        }
        // Busy or not, the view takes input only while the model has it enabled.
        view.setEnabled(!busy && !Boolean.FALSE.equals(activeProperty.current));
        view.setActivated(busy);
    }

    /**
     * The progress of the view (a progress bar or the app's own progress): the view itself or the
     * first one inside it.
     */
    private static View findProgress(View view) {
        if (view instanceof ProgressBar || view instanceof InfinityProgress) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findProgress(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
