/*
 * Sends an optional cursor time as message 3180. The cursor is a boxed Long so that absence is
 * distinct from zero: write emits tag 1 only when the cursor is set, and readField sets it only
 * when tag 1 arrives.
 */
package app.api;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/**
 * Asks for a page of the driver's past trips, newest first: those finished before the given time
 * (the oldest one listed so far), or the newest ones without it. The answer is a RecentJobs.
 */
public final class RecentJobsRequest implements Message {
    public static final int ID = 3180;

    /**
     * Null asks for the newest trips; a caller paging through results sets it to the finishedAt of
     * the oldest RecentJob already shown, for example 400 after rows that finished at 500 and 400.
     */
    public Long before;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("RecentJobsRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("before", 1, LogRedactor.redactValue(1, before));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The long that is read is boxed into before, so even a 0 on the wire reads back
                // as a set cursor rather than as null.
                before = reader.readLong();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(RecentJobsRequest.class)) {
            throw new RuntimeException(RecentJobsRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // This check runs before writeLong unboxes the value, which would throw
        // NullPointerException on a null cursor.
        if (before != null) {
            writer.writeLong(1, before);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Always true because the cursor is optional.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
