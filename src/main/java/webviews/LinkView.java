package webviews;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.lanviren.taxi.android.presentation.view.Card3DSecureActivity;

import ui.ScreenView;
import viewstate.LinkEvent;
import viewstate.LinkEventType;

/**
 * The view of the link screen: the web page that shows a URL or a page body and the 3-D Secure
 * cancel dialog, made in the page's context. The card check's page (Card3DSecureActivity) loads
 * the page its presenter sends into its web view.
 */
public final class LinkView implements ScreenView {
    public final Context context;
    /** The page that shows the link, once it started; null before. */
    public Activity page;
    /** The page last opened; the presenter sends it once, so a page made again is given it here. */
    private LinkEvent shown;

    public LinkView(Context context) {
        this.context = context;
    }

    /** The page that shows the link started. */
    public void bind(Activity page) {
        this.page = page;
        if (shown != null) {
            show(shown);
        }
    }

    /** An event of the link presenter: a page to open (its URL or its body) goes to the web view. */
    public void show(Object event) {
        if (!(event instanceof LinkEvent) || !(page instanceof Card3DSecureActivity)) {
            return;
        }
        LinkEvent link = (LinkEvent) event;
        if (link.type == LinkEventType.OPEN_URL || link.type == LinkEventType.OPEN_PAGE_BODY) {
            shown = link;
        }
        Card3DSecureActivity check = (Card3DSecureActivity) page;
        check.runOnUiThread(() -> {
            WebView web = new WebViewFactory(check, 10).invoke();
            if (link.type == LinkEventType.OPEN_URL) {
                web.loadUrl((String) link.payload);
            } else if (link.type == LinkEventType.OPEN_PAGE_BODY) {
                web.loadData((String) link.payload, "text/html", "utf-8");
            }
        });
    }
}
