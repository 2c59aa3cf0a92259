/*
 * Holds a token pattern, a one-hour margin in seconds and a passed-in FontFactory. isUsable
 * returns false only when a non-empty token's issue time plus lifetime reaches the current time
 * plus that margin.
 */
package app.util;

import android.text.TextUtils;

import app.auth.AuthToken;

import jalraria.FontFactory;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Validates the auth token locally.
 */
public final class TokenValidator {
    public static final long EXPIRY_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    /**
     * Matches the whole input: an A followed by exactly 38 word characters or hyphens.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenValidator instance;
    public final FontFactory cache;

    public TokenValidator(FontFactory cache) {
        this.cache = cache;
    }

    public final boolean isUsable(AuthToken token) {
        boolean usable = true;
        if (!TextUtils.isEmpty(token.value)) {
            long expiresAt = token.issuedAtSeconds + token.expiresInSeconds;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            if (expiresAt >= unit.toSeconds(System.currentTimeMillis()) + EXPIRY_SECONDS) {
                usable = false;
            }
        }
        return usable;
    }

}
