package request;

import app.order3.DeepLinkDependencies;

import java.util.concurrent.Callable;

/**
 * A request made when it is subscribed to, chosen by kind. Kind 2 (the notification screen's link
 * tap) tells whether the app handles the link itself: a link into the app's own pages (it starts
 * with the app's navigate address) is opened by the app, which opens the page it names, and the
 * Single gives true; any other gives false, and the screen then opens it as a web page.
 */
public final class RequestTask implements Callable {
    public final int kind;
    public final Object source;
    public final Object input;

    public RequestTask(int kind, Object source, Object input) {
        this.kind = kind;
        this.source = source;
        this.input = input;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 2: {
                DeepLinkDependencies deps = (DeepLinkDependencies) source;
                String link = (String) input;
                // The app's own links start with the address its graph gives (DriverNavigation's
                // navigate URL).
                boolean handled = link != null && deps.baseUrl != null && !deps.baseUrl.isEmpty()
                        && link.startsWith(deps.baseUrl);
                if (handled) {
                    com.lanviren.taxi.driver.DriverApp.getCurrent().getRoot().openLink(link);
                }
                return m60.t_2.from(io.reactivex.rxjava3.core.Single.just(Boolean.valueOf(handled)));
            }
            default:
                // Kinds 0 and 1 (the payment sources' card and token requests) read stores no
                // caller has built yet.
                throw new IllegalStateException("RequestTask kind " + kind + " is not known");
        }
    }
}
