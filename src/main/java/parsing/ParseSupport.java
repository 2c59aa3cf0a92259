package parsing;

import app.format.CardFormatter;

/** What the config parsers share: the log their failures go to. */
public final class ParseSupport {
    public static final CardFormatter logger = CardFormatter.forClass(ParseSupport.class);

    private ParseSupport() {
    }
}
