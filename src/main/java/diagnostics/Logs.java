package diagnostics;

import app.format.CardFormatter;

/** The shared logger of code that logs a failure outside its own class's logger. */
public final class Logs {
    public static final CardFormatter logger = CardFormatter.forClass(Logs.class);

    private Logs() {
    }
}
