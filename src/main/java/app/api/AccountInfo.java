package app.api;

import app.geocoding.MessageRegistry;
import encoding.MessageWriter;
import java.io.IOException;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;

/** The driver's account as the session knows it (the answer to an AccountRequest). */
public final class AccountInfo implements Message {
    public static final int ID = 3040;

    /** The actions the server offers on the account (AccountAction), or null for none. */
    public java.util.ArrayList items;

    /** Whether the wallet may transfer money; null when the server does not say. */
    public Boolean transferAction;

    /** Whether payouts through Stripe are on for the account. */
    public boolean stripePayout;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("AccountInfo{");
        if (!options.isTruncated()) {
            logBuilder.append("items=" + (items == null ? 0 : items.size()) + ", transferAction=" + transferAction + ", stripePayout=" + stripePayout);
        } else {
            logBuilder.append("..");
        }
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Each action goes on the wire as its type's number.
                if (items == null) {
                    items = new java.util.ArrayList();
                }
                AccountAction action = new AccountAction();
                action.type = AccountActionType.values()[reader.readInt()];
                items.add(action);
                return true;
            case 2:
                transferAction = reader.readBoolean();
                return true;
            case 3:
                stripePayout = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(AccountInfo.class)) {
            throw new RuntimeException(AccountInfo.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        if (items != null) {
            for (Object action : items) {
                writer.writeInt(1, ((AccountAction) action).type.ordinal());
            }
        }
        if (transferAction != null) {
            writer.writeBoolean(2, transferAction);
        }
        writer.writeBoolean(3, stripePayout);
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
