package theme.config;

import ko.CardFormatter;

/**
 * Holds only a logger named after this class.
 */
public abstract class ThemeLog {
    public static final CardFormatter LOG = CardFormatter.getLogger(ThemeLog.class);
}
