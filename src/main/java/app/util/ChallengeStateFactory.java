package app.util;

import app.format.CardFormatter;

/**
 * Logs the steps of the foreground activity check: kind 26 when the check starts and 27 with the
 * result it handed on.
 */
public final class ChallengeStateFactory implements p60.f_2<Object> {
    private static final CardFormatter LOGGER = CardFormatter.forClass(ChallengeStateFactory.class);

    public final int kind;

    public ChallengeStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 26:
                LOGGER.debug("Waiting for a foreground activity");
                break;
            case 27:
                LOGGER.debug("Foreground activity check done: {}", value);
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
