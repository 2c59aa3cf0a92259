package webviews;

import android.content.Context;

import ui.ScreenView;

/**
 * The view of the link screen: the web page that shows a URL or a page body and the 3-D Secure
 * cancel dialog, made in the page's context.
 */
public final class LinkView implements ScreenView {
    public final Context context;

    public LinkView(Context context) {
        this.context = context;
    }
}
