/*
 * Parses the numeric hash code out of an error log key. When it parses, the code and the key go to
 * an ActionDispatcher bound to this map. LogManager assigns hashCodes before it adds any key.
 */
package app.logging;

import theme.config.StorageMaps;
import theme.config.ThemeLog;
import dispatch.ActionDispatcher;
import app.format.CardFormatter;

import java.util.HashMap;
import java.util.Optional;

public final class ErrorLogKeyMap {
    public HashMap hashCodes;

    static {
        CardFormatter.forClass(StorageMaps.class);
    }

    public final void addHashCode(String str) {
        Optional optional;
        try {
            // The hash code is the third "_"-separated part of the key.
            optional = Optional.of(Integer.valueOf(str.split("_")[2]));
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException illegalArgumentException) {
            ThemeLog.LOG.logException(illegalArgumentException, "LogManagementUtils getHashCodeOptional({}): {}", str, illegalArgumentException.getClass().getSimpleName());
            // A malformed key such as "ErrorLog_Q3" is logged and skipped rather than thrown.
            optional = Optional.empty();
        }
        optional.ifPresent(new ActionDispatcher(2, this, str));
    }
}
