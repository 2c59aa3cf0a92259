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

/** The driver's profile and car. */
public final class DriverProfile implements Message {
    public static final int ID = 3075;

    public VehicleEntry car;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("DriverProfile{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.a(1, "car", LogRedactor.maybeHideMessage(car));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                car = (VehicleEntry) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(DriverProfile.class)) {
            throw new RuntimeException(DriverProfile.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (car != null) {
            writer.writeMessage(1, instantPropagation, instantPropagation ? VehicleEntry.class : null, car);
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
