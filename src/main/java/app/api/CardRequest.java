package app.api;

import app.geocoding.MessageRegistry;
import app.model.Destination;
import encoding.MessageWriter;
import java.io.IOException;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.MessageReader;

/**
 * Message 670 of the API set: a card the driver entered on the add-card page, to be saved (guess:
 * the request that adds a card; the server answers with the CardEntry it saved). The number,
 * expiry and CVV, the holder's details the page asks for, and the destination it is linked for.
 */
public final class CardRequest extends EmptyMessage {
    public static final int ID = 670;

    public String number;
    public int expiryMonth;
    public int expiryYear;
    public String cvv;
    public String holderName;
    public String email;
    public String dni;
    public String postalCode;
    public String city;
    public String streetAddress;
    public String payerName;
    public Destination destination;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        // The card's number and CVV are never logged.
        logBuilder.append("CardRequest{..}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1: number = reader.readString(); return true;
            case 2: expiryMonth = reader.readInt(); return true;
            case 3: expiryYear = reader.readInt(); return true;
            case 4: cvv = reader.readString(); return true;
            case 5: holderName = reader.readString(); return true;
            case 6: email = reader.readString(); return true;
            case 7: dni = reader.readString(); return true;
            case 8: postalCode = reader.readString(); return true;
            case 9: city = reader.readString(); return true;
            case 10: streetAddress = reader.readString(); return true;
            case 11: payerName = reader.readString(); return true;
            case 12: destination = (Destination) reader.readMessage(registry); return true;
            default: return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        super.write(writer, instantPropagation, messageClass);
        String[] texts = {number, null, null, cvv, holderName, email, dni, postalCode, city, streetAddress, payerName};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                writer.writeString(i + 1, texts[i]);
            }
        }
        writer.writeInt(2, expiryMonth);
        writer.writeInt(3, expiryYear);
        if (destination != null) {
            writer.writeMessage(12, instantPropagation, instantPropagation ? Destination.class : null, destination);
        }
    }
}
