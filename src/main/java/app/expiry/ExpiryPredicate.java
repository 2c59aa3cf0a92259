package app.expiry;

import java.util.Map;

import app.dispatch4.Condition;

/**
 * Tells whether a stored time has expired at now. Kind 1 checks a cleared-notification entry
 * (tag to the time it was cleared): it expires one day after it was cleared.
 */
public final class ExpiryPredicate implements Condition {

    public static final long DAY_MILLIS = 24L * 60L * 60L * 1000L;

    public final int kind;
    public final long now;

    public ExpiryPredicate(int kind, long now) {
        this.kind = kind;
        this.now = now;
    }

    @Override
    public boolean invoke(Object entry) {
        Long cleared = (Long) ((Map.Entry) entry).getValue();
        return cleared == null || now - cleared >= DAY_MILLIS;
    }
}
