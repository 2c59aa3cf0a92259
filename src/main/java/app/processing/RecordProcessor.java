/*
 * A one-method contract: implementers get a TrackedRecord through process, with no result
 * returned.
 */
package app.processing;

import app.records.TrackedRecord;

/**
 * Processes tracked records.
 */
public interface RecordProcessor {

    void process(TrackedRecord record);
}
