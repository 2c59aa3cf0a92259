package app.records;

/**
 * A record handed to a RecordProcessor once the event it waits for has come.
 */
public interface TrackedRecord {
}
