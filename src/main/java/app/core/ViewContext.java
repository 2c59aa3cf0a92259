package app.core;

import android.content.Context;

/**
 * What a screen builds its views with: the themed context of the screen.
 */
public final class ViewContext {
    public final Context context;

    public ViewContext(Context context) {
        this.context = context;
    }
}
