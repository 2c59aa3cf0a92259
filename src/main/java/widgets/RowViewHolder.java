package widgets;

import android.view.View;
import android.widget.Checkable;

import app.binders.BaseViewBinder;

/**
 * The views of one row of a list of toggles (a cells.RowModel): its title, the subtitle under it
 * and the toggle, which is hidden with the subtitle while a change is being saved.
 */
public final class RowViewHolder implements app.binding.BoundView {
    public final TextWidget titleLabel;
    public final TextWidget subtitleLabel;
    public final Toggle toggle;

    public RowViewHolder(TextWidget titleLabel, TextWidget subtitleLabel, Toggle toggle) {
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.toggle = toggle;
    }

    /** A row's toggle: whether it is on, and what a tap on it runs (onClick, set on each bind). */
    public static final class Toggle extends BaseViewBinder {
        public Runnable onClick;

        public Toggle(View view) {
            super(view);
            view.setOnClickListener(v -> {
                if (onClick != null) {
                    onClick.run();
                }
            });
        }

        public void setChecked(boolean checked) {
            ((Checkable) view).setChecked(checked);
        }
    }
}
