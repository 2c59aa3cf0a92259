package app.binders;

import android.view.View;

/** Shows or hides a view made in code (such as the unread dot on a toolbar). */
public class ViewVisibilityBinder extends BaseViewBinder {

    public ViewVisibilityBinder(View view) {
        super(view);
    }

    /** A hidden dot stays INVISIBLE, so the toolbar does not move its icons. */
    @Override
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
