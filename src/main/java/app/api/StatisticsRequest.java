/*
 * Requests the driver's statistics for one period, encoding the period by its enum ordinal rather
 * than by an explicit code. readField and write mirror each other over that single required field,
 * and print and toString give a log form.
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
import protocol.MissingFieldException;

/** Asks for the driver's statistics of a period (the work screen's shift totals); the answer is a DriverStatistics. */
public final class StatisticsRequest implements Message {
    public static final int ID = 3151;

    /**
     * Required: when this is null, write throws and hasRequiredFields returns false.
     */
    public StatisticsPeriod period;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("StatisticsRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("period*", 1, LogRedactor.redactValue(1, period));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // The wire value is the ordinal, so with DAY, WEEK and MONTH a 1 reads as WEEK.
                // Reordering the enum constants changes what every sent value means.
                int ordinal = reader.readInt();
                // Out-of-range values such as 3 or -1 give null instead of an
                // ArrayIndexOutOfBoundsException.
                period = ordinal >= 0 && ordinal < StatisticsPeriod.values().length ? StatisticsPeriod.values()[ordinal] : null;
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(StatisticsRequest.class)) {
            throw new RuntimeException(StatisticsRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (period == null) {
            throw new MissingFieldException("StatisticsRequest", "period");
        }
        // Writes the ordinal, matching the index lookup in readField.
        writer.writeInt(1, period.ordinal());
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return period != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
