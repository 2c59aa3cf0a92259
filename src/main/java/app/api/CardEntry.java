package app.api;

import app.geocoding.MessageRegistry;
import app.model.Destination;
import app.records.CardRecord;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.MessageReader;

/**
 * Message 277 of the API set: a card saved for the driver, as the server keeps it (the cards
 * store holds it by its id): its id, the number as the server shows it (the last four digits),
 * its network, expiry and holder, and its record.
 */
public final class CardEntry extends EmptyMessage {
    public static final int ID = 277;
    /** The saved card's record (a CardRecord): its status and the destination it pays to. */
    public Object record = new CardRecord();
    // guess: the tags, in the order the card's page shows the fields.
    public String id;
    public String maskedNumber;
    public CardBrand brand;
    public int expiryMonth;
    public int expiryYear;
    public String holderName;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("CardEntry{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        printer.f(1, "id", id);
        printer.f(2, "maskedNumber*", LogRedactor.redactString(1, maskedNumber));
        printer.f(3, "brand", String.valueOf(brand));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                id = reader.readString();
                return true;
            case 2:
                maskedNumber = reader.readString();
                return true;
            case 3:
                brand = CardBrand.valueOf(reader.readString());
                return true;
            case 4:
                expiryMonth = reader.readInt();
                return true;
            case 5:
                expiryYear = reader.readInt();
                return true;
            case 6:
                holderName = reader.readString();
                return true;
            case 7:
                ((CardRecord) record).destination = (Destination) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        super.write(writer, instantPropagation, messageClass);
        if (id != null) {
            writer.writeString(1, id);
        }
        if (maskedNumber != null) {
            writer.writeString(2, maskedNumber);
        }
        if (brand != null) {
            writer.writeString(3, brand.name());
        }
        writer.writeInt(4, expiryMonth);
        writer.writeInt(5, expiryYear);
        if (holderName != null) {
            writer.writeString(6, holderName);
        }
        Destination destination = ((CardRecord) record).destination;
        if (destination != null) {
            writer.writeMessage(7, instantPropagation, instantPropagation ? Destination.class : null, destination);
        }
    }
}
