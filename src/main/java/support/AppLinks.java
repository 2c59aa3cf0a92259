package support;

import java.net.URI;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import deeplinks.AppLink;

/**
 * Reads links into the app from the URLs the server sends.
 */
public final class AppLinks {

    private AppLinks() {
    }

    /**
     * The link a URL names: its path (less the path of baseUrl, when it starts with it) and its
     * query parameters. Null when the URL cannot be read or has no path.
     */
    public static AppLink parse(String url, String baseUrl) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (Exception e) {
            return null;
        }
        String path = uri.getPath();
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (baseUrl != null) {
            try {
                String basePath = new URI(baseUrl).getPath();
                if (basePath != null && basePath.length() > 1 && path.startsWith(basePath)) {
                    path = path.substring(basePath.length());
                }
            } catch (Exception ignored) {
                // A base URL that cannot be read leaves the path whole.
            }
        }
        Map<String, String> params = new LinkedHashMap<>();
        String query = uri.getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(decode(key), decode(value));
            }
        }
        return new AppLink(path, params);
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
