package gmsbase;

import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The versions of the libraries bundled in the app, read from the "version" entry of each
 * library's "/NAME.properties" resource and remembered. A library without one is "UNKNOWN".
 */
public final class VersionLookup {

    public static final VersionLookup shared = new VersionLookup();

    private final ConcurrentHashMap<String, String> versions = new ConcurrentHashMap<>();

    public String lookup(String library) {
        String known = versions.get(library);
        if (known != null) {
            return known;
        }
        String version = null;
        try (InputStream in = VersionLookup.class.getResourceAsStream("/" + library + ".properties")) {
            if (in != null) {
                Properties properties = new Properties();
                properties.load(in);
                version = properties.getProperty("version");
            }
        } catch (Exception e) {
            // An unreadable resource counts as no version.
        }
        if (version == null || version.isEmpty()) {
            version = "UNKNOWN";
        }
        versions.put(library, version);
        return version;
    }
}
