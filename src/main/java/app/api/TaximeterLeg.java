/*
 * Records one taximeter leg as message 319, holding a time and a mileage for each of two modes,
 * idle and speed. All four values are required. readField fills them from fields 2 to 5, write
 * emits them in that same order, and hasRequiredFields reports whether all four are present. print
 * supplies the redacted log form that toString returns.
 */
package app.api;

import java.io.IOException;
import logging.LogRedactor;
import app.geocoding.MessageRegistry;
import encoding.MessageWriter;
import printoptions.PrintOptions;
import protocol.MessageReader;

public final class TaximeterLeg implements protocol.Message {
    /**
     * Boxed so that null means not set; this is field 3, read and written as a double.
     */
    public Double idleMileage;

    public Double speedMileage;

    /**
     * Field 2, read and written as a long; no unit is defined here.
     */
    public Long idleTime;

    public Long speedTime;

    public TaximeterLeg() {
    }

    @Override
    public final void print(printing.LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("TaximeterLeg{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        com.google.android.gms.internal.measurement.k4_2 printer = new com.google.android.gms.internal.measurement.k4_2(logBuilder, options);
        // Printed in field-number order, which differs from the order the members are declared in.
        printer.d("idleTime*", 2, LogRedactor.redactValue(1, idleTime));
        printer.d("idleMileage*", 3, LogRedactor.redactValue(1, idleMileage));
        printer.d("speedTime*", 4, LogRedactor.redactValue(1, speedTime));
        printer.d("speedMileage*", 5, LogRedactor.redactValue(1, speedMileage));
        logBuilder.append("}");
    }

    @Override
    public final boolean readField(MessageReader reader, MessageRegistry registry, int eventType) throws IOException {
        // The type follows the field number: fields 2 and 4 are longs, and fields 3 and 5 are
        // doubles. Field 1 is not handled.
        switch (eventType) {
            case 2:
                this.idleTime = reader.readLong();
                return true;
            case 3:
                this.idleMileage = reader.readDouble();
                return true;
            case 4:
                this.speedTime = reader.readLong();
                return true;
            case 5:
                this.speedMileage = reader.readDouble();
                return true;
            default:
                return false;
        }
    }

    /**
     * Each value is checked just before it is written. So if idleTime and idleMileage are set but
     * speedTime is null, fields 2 and 3 reach the writer and then MissingFieldException names
     * speedTime. A messageClass other than null or TaximeterLeg throws RuntimeException before
     * anything is written.
     */
    @Override
    public final void write(MessageWriter outputWriter, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass == null || messageClass.equals(TaximeterLeg.class)) {
            outputWriter.writeHeader(1, 319);
            if (messageClass != null && messageClass.equals(TaximeterLeg.class)) {
                messageClass = null;
            }
            if (messageClass == null) {
                if (idleTime != null) {
                    outputWriter.writeLong(2, idleTime.longValue());
                } else {
                    throw new protocol.MissingFieldException(TaximeterLeg.class.getSimpleName(), "idleTime");
                }
                if (idleMileage != null) {
                    outputWriter.writeDouble(3, idleMileage.doubleValue());
                } else {
                    throw new protocol.MissingFieldException(TaximeterLeg.class.getSimpleName(), "idleMileage");
                }
                if (speedTime != null) {
                    outputWriter.writeLong(4, speedTime.longValue());
                } else {
                    throw new protocol.MissingFieldException(TaximeterLeg.class.getSimpleName(), "speedTime");
                }
                if (speedMileage != null) {
                    outputWriter.writeDouble(5, speedMileage.doubleValue());
                } else {
                    throw new protocol.MissingFieldException(TaximeterLeg.class.getSimpleName(), "speedMileage");
                }
                return;
            }
            return;
        }
        throw new RuntimeException(String.valueOf(TaximeterLeg.class) + " does not extends " + String.valueOf(messageClass));
    }

    @Override
    public final int getId() {
        return 319;
    }

    /**
     * The same four checks as write, in a single expression that stops at the first null.
     */
    @Override
    public final boolean hasRequiredFields() {
        return this.idleTime != null && this.idleMileage != null && this.speedTime != null && this.speedMileage != null;
    }

    @Override
    public final String toString() {
        printing.LogBuilder logBuilder = new printing.LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
