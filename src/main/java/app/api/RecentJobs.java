/*
 * Carries a page of RecentJob rows as message 3181, each on its own tag 1 entry. The list starts
 * empty, so readField can append and write can loop without a null check; entries keep wire order
 * in both directions. The page itself has no required fields, though each nested RecentJob's write
 * throws when that job's id is missing.
 */
package app.api;

import app.geocoding.MessageRegistry;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** The server's answer to a RecentJobsRequest: a page of the driver's past trips, newest first. */
public final class RecentJobs implements Message {
    public static final int ID = 3181;

    /**
     * Starts as an empty list rather than null; write iterates it directly, so it must stay
     * non-null.
     */
    public ArrayList<RecentJob> jobs = new ArrayList<>();

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("RecentJobs{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.c("jobs", LogRedactor.maybeHideMessageList(jobs), 1);
        logBuilder.append("}");
    }

    /** Tag 1 repeats: each occurrence appends one trip, in wire order. */
    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The cast fails with ClassCastException if tag 1 decodes to anything other than a
                // RecentJob.
                jobs.add((RecentJob) reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(RecentJobs.class)) {
            throw new RuntimeException(RecentJobs.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        for (RecentJob job : jobs) {
            // Each job is written as a separate tag 1 entry; with three jobs the output is the
            // header followed by three tag 1 entries, which read back in the same order.
            writer.writeMessage(1, instantPropagation, instantPropagation ? RecentJob.class : null, job);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // True even for an empty page, since no field of the page itself is required.
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
