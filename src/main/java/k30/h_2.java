package k30;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.bubble.AppSessionTracker;

/**
 * Shared helper whose kind picks the job. Kind 4 follows the service actor's events for an
 * AppSessionTracker: each event reports the time without locations again. Kind 14 is a cache of
 * compiled regular expressions (l), keeping the 100 most recently used.
 */
public final class h_2 implements p60.f_2<Object> {
    public final int kind;
    public final Object target;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public h_2(int kind) {
        this.kind = kind;
        this.target = kind == 14 ? new LinkedHashMap<String, Pattern>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Pattern> eldest) {
                return size() > 100;
            }
        } : null;
    }

    @Override
    public void accept(Object event) {
        if (kind == 4) {
            ((AppSessionTracker) target).reportTimeWithoutLocations();
        } else {
            throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    /** The compiled pattern for the regex, compiled once and then taken from the cache. */
    @SuppressWarnings("unchecked")
    public Pattern l(String regex) {
        Map<String, Pattern> cache = (Map<String, Pattern>) target;
        synchronized (cache) {
            Pattern pattern = cache.get(regex);
            if (pattern == null) {
                pattern = Pattern.compile(regex);
                cache.put(regex, pattern);
            }
            return pattern;
        }
    }
}
