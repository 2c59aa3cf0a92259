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

/** An item with its labels, as lists and offers show it. */
public final class ItemRecord implements Message {
    public static final int ID = 255;

    public String id;
    public String type;
    public String title;
    public String subtitle;
    public String details;
    public String firstLabelPart;
    public String secondLabelPart;
    public boolean cancelable;
    /** Whether the driver may edit the order's costs (set by the app, not sent by the server). */
    public FeatureState editState;
    public FixedFare fixedFare;
    /**
     * When the customer may cancel the item's order without the driver's consent; null means at any
     * time. Not read from the wire: this message has no tag for it.
     */
    public entities.DisplayPolicy policy;
    /*
     * What the order details page reads of the item (not read from the wire either): the item's
     * amount (in the order price's currency), its subtype and variant (shown after its type),
     * whether the customer's contact may be shown while the order is assigned, and whether its
     * cancellation charges are listed.
     */
    public long amount;
    public String subtype;
    public String variant;
    public boolean showsContact;
    public boolean showsCancellationCharges;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ItemRecord{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.f(1, "id", LogRedactor.redactString(1, id));
        printer.f(2, "type", LogRedactor.redactString(1, type));
        printer.f(3, "title", LogRedactor.redactString(1, title));
        printer.f(4, "subtitle", LogRedactor.redactString(1, subtitle));
        printer.f(5, "details", LogRedactor.redactString(1, details));
        printer.f(6, "firstLabelPart", LogRedactor.redactString(1, firstLabelPart));
        printer.f(7, "secondLabelPart", LogRedactor.redactString(1, secondLabelPart));
        printer.d("cancelable", 8, LogRedactor.redactValue(1, cancelable));
        printer.a(9, "fixedFare", LogRedactor.maybeHideMessage(fixedFare));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                id = reader.readString();
                return true;
            case 2:
                type = reader.readString();
                return true;
            case 3:
                title = reader.readString();
                return true;
            case 4:
                subtitle = reader.readString();
                return true;
            case 5:
                details = reader.readString();
                return true;
            case 6:
                firstLabelPart = reader.readString();
                return true;
            case 7:
                secondLabelPart = reader.readString();
                return true;
            case 8:
                cancelable = reader.readBoolean();
                return true;
            case 9:
                fixedFare = (FixedFare) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(ItemRecord.class)) {
            throw new RuntimeException(ItemRecord.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (id != null) {
            writer.writeString(1, id);
        }
        if (type != null) {
            writer.writeString(2, type);
        }
        if (title != null) {
            writer.writeString(3, title);
        }
        if (subtitle != null) {
            writer.writeString(4, subtitle);
        }
        if (details != null) {
            writer.writeString(5, details);
        }
        if (firstLabelPart != null) {
            writer.writeString(6, firstLabelPart);
        }
        if (secondLabelPart != null) {
            writer.writeString(7, secondLabelPart);
        }
        if (cancelable) {
            writer.writeBoolean(8, cancelable);
        }
        if (fixedFare != null) {
            writer.writeMessage(9, instantPropagation, instantPropagation ? FixedFare.class : null, fixedFare);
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
