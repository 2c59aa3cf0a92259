package tracking;

import app.format.CardFormatter;
import app.logging.LogLevel;

/**
 * Counts the connection probes and the established communications that run at the same time, so
 * that a flood of parallel probes or more ends than starts shows in the log. Each event kind can
 * be switched on or off for the log; a count below zero is reported through errorReporter.
 */
public final class ConnectionTracker {
    /** The tracker's log; it also takes the reports of counts that went below zero. */
    public final CardFormatter errorReporter = CardFormatter.forClass(ConnectionTracker.class);
    /** Probes started and not yet aborted, failed or disconnected. */
    public long probeCount;
    /** Communications established and not yet disconnected. */
    public long communicationCount;
    /** Whether each event kind is written to the log. */
    public boolean connectingTo = true;
    public boolean connectedTo = true;
    public boolean verifiedTo = true;
    public boolean communicationTo = true;
    public boolean disconnectedFrom = true;

    /** True when the event kind is switched on and the logger writes debug lines. */
    public static boolean isEnabled(ConnectionTracker tracker, boolean event) {
        return event && tracker.errorReporter.isEnabled(LogLevel.DEBUG);
    }

    /** Logs the message with both current counts. */
    public static void log(ConnectionTracker tracker, String message) {
        tracker.errorReporter.debug("{}: {} probes, {} communications.", message, tracker.probeCount,
                tracker.communicationCount);
    }
}
