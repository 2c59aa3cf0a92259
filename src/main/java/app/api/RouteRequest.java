/*
 * Carries a departure time as a long in field 1 and a traffic model as an int code in field 2,
 * with readField, write and print handling both. Each field is optional: a null one is left out of
 * write, and it stays null after readField when its tag never arrives.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.RoutePoint;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.List;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** Asks for a route through points at a departure time. */
public final class RouteRequest implements Message {
    public static final int ID = 155;

    /**
     * Boxed so that null can mean not set, distinct from 0.
     */
    public Long departureTime;
    public TrafficModel trafficModel;
    public List<RoutePoint> points;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("RouteRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.d("departureTime", 1, LogRedactor.redactValue(1, departureTime));
        printer.d("trafficModel", 2, LogRedactor.redactValue(1, trafficModel));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                departureTime = reader.readLong();
                return true;
            case 2:
                // The int read is mapped back to a constant by TrafficModel.of, the inverse of the
                // code written in write.
                trafficModel = TrafficModel.of(reader.readInt());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(RouteRequest.class)) {
            throw new RuntimeException(RouteRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // The null test alone decides: a departureTime of 0 is still written, only null is left
        // out.
        if (departureTime != null) {
            writer.writeLong(1, departureTime);
        }
        if (trafficModel != null) {
            // The enum goes on the wire as its code field, which readField maps back through
            // TrafficModel.of.
            writer.writeInt(2, trafficModel.code);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        return true;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
