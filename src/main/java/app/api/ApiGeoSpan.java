/*
 * Holds a latitude/longitude pair as message 1243 and moves it between this object and the message
 * stream. readField fills one coordinate per incoming field number, and write emits the header and
 * then both coordinates in field order. print builds the redacted log form that toString reuses.
 * Both coordinates are required, and hasRequiredFields reports whether write can succeed.
 */
package app.api;

import java.io.IOException;
import logging.LogRedactor;
import app.geocoding.MessageRegistry;
import encoding.MessageWriter;
import printoptions.PrintOptions;
import protocol.MessageReader;

public final class ApiGeoSpan implements protocol.Message {
    /**
     * Boxed so that null marks a coordinate not yet read or set; this is field number 1.
     */
    public Double latitude;

    public Double longitude;

    public ApiGeoSpan() {
    }

    /**
     * Labels ending in an asterisk are the fields that hasRequiredFields checks and write will not
     * omit. When the options request truncation, only the class name and "..}" are appended.
     */
    @Override
    public final void print(printing.LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ApiGeoSpan{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        com.google.android.gms.internal.measurement.k4_2 printer = new com.google.android.gms.internal.measurement.k4_2(logBuilder, options);
        printer.d("latitude*", 1, LogRedactor.redactValue(1, latitude));
        printer.d("longitude*", 2, LogRedactor.redactValue(1, longitude));
        logBuilder.append("}");
    }

    @Override
    public final boolean readField(MessageReader reader, MessageRegistry registry, int eventType) throws IOException {
        // Returns true when the number is a field of this message and its value has been stored;
        // any other number returns false and leaves this object unchanged.
        switch (eventType) {
            case 1:
                this.latitude = reader.readDouble();
                return true;
            case 2:
                this.longitude = reader.readDouble();
                return true;
            default:
                return false;
        }
    }

    /**
     * Accepts only a null messageClass or this exact class; any other class throws
     * RuntimeException before anything is written. Latitude is checked and written before
     * longitude, so when only longitude is missing, the header and field 1 have already been
     * handed to the writer when MissingFieldException is thrown.
     */
    @Override
    public final void write(MessageWriter outputWriter, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass == null || messageClass.equals(ApiGeoSpan.class)) {
            outputWriter.writeHeader(1, 1243);
            if (messageClass != null && messageClass.equals(ApiGeoSpan.class)) {
                messageClass = null;
            }
            if (messageClass == null) {
                if (latitude != null) {
                    outputWriter.writeDouble(1, latitude.doubleValue());
                } else {
                    throw new protocol.MissingFieldException(ApiGeoSpan.class.getSimpleName(), "latitude");
                }
                if (longitude != null) {
                    outputWriter.writeDouble(2, longitude.doubleValue());
                    return;
                }
                throw new protocol.MissingFieldException(ApiGeoSpan.class.getSimpleName(), "longitude");
            }
            return;
        }
        throw new RuntimeException(String.valueOf(ApiGeoSpan.class) + " does not extends " + String.valueOf(messageClass));
    }

    /**
     * The same value that write puts into the header.
     */
    @Override
    public final int getId() {
        return 1243;
    }

    @Override
    public final boolean hasRequiredFields() {
        return this.latitude != null && this.longitude != null;
    }

    @Override
    public final String toString() {
        printing.LogBuilder logBuilder = new printing.LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
