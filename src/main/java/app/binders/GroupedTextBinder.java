package app.binders;

import android.app.Activity;
import android.view.View;

/** Text binder whose surrounding container is shown and hidden together with the text. */
public class GroupedTextBinder extends TextViewBinder {
    public final View container;

    public GroupedTextBinder(Activity activity, int textId, int containerId) {
        super(activity, textId);
        this.container = activity.findViewById(containerId);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Empty text hides the whole group. */
    @Override
    public void setText(String text) {
        super.setText(text);
        setVisible(text != null && !text.isEmpty());
    }
}
