package timestamps;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

/**
 * Reads the dates of a config: an ISO-8601 instant or date-time with offset ("2024-05-01T10:00:00Z"),
 * or a plain date ("2024-05-01"), which is taken at the start of that day in UTC.
 */
public final class Timestamps {
    private Timestamps() {
    }

    /** The date in epoch milliseconds, or null where the text is null or no such date. */
    public static Long parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String value = text.trim();
        try {
            return Instant.parse(value).toEpochMilli();
        } catch (DateTimeParseException ignored) {
            // not an instant in UTC; try the other forms
        }
        try {
            return OffsetDateTime.parse(value).toInstant().toEpochMilli();
        } catch (DateTimeParseException ignored) {
            // not a date-time with an offset
        }
        try {
            return LocalDate.parse(value).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
