/*
 * Carries the sign-in inputs: a required access token in field 1, an optional autoLogin flag in
 * field 2, and optional nested owner, refresh, session key and server token messages in fields 3
 * to 6. readField fills each by tag, write checks the access token before emitting the rest in tag
 * order, and hasRequiredFields reports the same check.
 */
package app.api;

import app.geocoding.MessageRegistry;
import app.model.Destination;
import app.model.SessionKey;
import com.google.android.gms.internal.measurement.k4_2;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/** Signs the driver in with the tokens held. */
public final class SignInRequest implements Message {
    public static final int ID = 3035;

    public Destination accessToken;
    /**
     * Boxed, so there are three states: null writes nothing, while both true and false are
     * written.
     */
    public Boolean autoLogin;
    public Destination ownerToken;
    public Destination refreshToken;
    public SessionKey sessionKey;
    public Destination serverToken;

    @Override
    public void print(LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("SignInRequest{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        k4_2 printer = new k4_2(logBuilder, options);
        // The asterisk marks accessToken as the field write requires.
        printer.a(1, "accessToken*", LogRedactor.maybeHideMessage(accessToken));
        printer.d("autoLogin", 2, LogRedactor.redactValue(1, autoLogin));
        printer.a(3, "ownerToken", LogRedactor.maybeHideMessage(ownerToken));
        printer.a(4, "refreshToken", LogRedactor.maybeHideMessage(refreshToken));
        // Every nested message, including the SessionKey, is printed only after passing through
        // LogRedactor.maybeHideMessage.
        printer.a(5, "sessionKey", LogRedactor.maybeHideMessage(sessionKey));
        printer.a(6, "serverToken", LogRedactor.maybeHideMessage(serverToken));
        logBuilder.append("}");
    }

    @Override
    public boolean readField(MessageReader reader, MessageRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 1:
                // Tags 1, 3, 4 and 6 all cast to Destination and tag 5 to SessionKey; a nested
                // message of another class throws ClassCastException.
                accessToken = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                autoLogin = reader.readBoolean();
                return true;
            case 3:
                ownerToken = (Destination) reader.readMessage(registry);
                return true;
            case 4:
                refreshToken = (Destination) reader.readMessage(registry);
                return true;
            case 5:
                sessionKey = (SessionKey) reader.readMessage(registry);
                return true;
            case 6:
                serverToken = (Destination) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void write(MessageWriter writer, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass != null && !messageClass.equals(SignInRequest.class)) {
            throw new RuntimeException(SignInRequest.class + " does not extends " + messageClass);
        }
        writer.writeHeader(1, ID);
        // The header is written before this check, so a missing accessToken leaves a partial
        // message in the writer; hasRequiredFields lets callers test first.
        if (accessToken == null) {
            throw new MissingFieldException("SignInRequest", "accessToken");
        }
        writer.writeMessage(1, instantPropagation, instantPropagation ? Destination.class : null, accessToken);
        // A false autoLogin is written explicitly; only null is skipped.
        if (autoLogin != null) {
            writer.writeBoolean(2, autoLogin);
        }
        if (ownerToken != null) {
            writer.writeMessage(3, instantPropagation, instantPropagation ? Destination.class : null, ownerToken);
        }
        if (refreshToken != null) {
            writer.writeMessage(4, instantPropagation, instantPropagation ? Destination.class : null, refreshToken);
        }
        if (sessionKey != null) {
            writer.writeMessage(5, instantPropagation, instantPropagation ? SessionKey.class : null, sessionKey);
        }
        if (serverToken != null) {
            writer.writeMessage(6, instantPropagation, instantPropagation ? Destination.class : null, serverToken);
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public boolean hasRequiredFields() {
        // Matches write's only hard requirement; the other five fields may all be null.
        return accessToken != null;
    }

    @Override
    public String toString() {
        LogBuilder logBuilder = new LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
