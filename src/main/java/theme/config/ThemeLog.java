/*
 * Holds a shared logger for theme code.
 */
package theme.config;

import app.format.CardFormatter;

public abstract class ThemeLog {
    public static final CardFormatter LOG = CardFormatter.getLogger(ThemeLog.class);
}
