package links;

import android.net.Uri;

/**
 * Checks on links the app opens in a browser.
 */
public final class Urls {
    private Urls() {
    }

    /** Whether url is an http or https link with a host, the only kind handed to a browser. */
    public static boolean isOpenable(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && uri.getHost() != null && !uri.getHost().isEmpty();
    }
}
