package app.files;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Picks the saved report files of one kind: 5 the crash-shield reports, any other kind the error
 * reports. Names are the prefix, a timestamp and ".json".
 */
public final class NameFilter implements FilenameFilter {

    public final int kind;

    public NameFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        String prefix = kind == 5 ? "shield_log_" : "error_log_";
        return Pattern.matches(Pattern.quote(prefix) + "[0-9]+\\.json", name);
    }
}
