/*
 * Represents the reply to a driving-home update as message 2556: a required success flag, an
 * optional DrivingHomeState sub-message and an optional DrivingHomeError. readField decodes field
 * 1 as a boolean, field 2 through the registry and field 3 from an integer code. write emits them
 * in that order and omits the optional ones when null. print builds the redacted log form that
 * toString returns.
 */
package app.api;

import java.io.IOException;
import logging.LogRedactor;
import app.geocoding.MessageRegistry;
import encoding.MessageWriter;
import printoptions.PrintOptions;
import protocol.MessageReader;

public final class UpdateDrivingHomeResponse extends protocol.ProtocolRequest implements protocol.Message {
    public DrivingHomeState state;

    public Boolean success;

    /**
     * Optional; it is null both when the field was absent and when a received code was not
     * recognised.
     */
    public DrivingHomeError error;

    public UpdateDrivingHomeResponse() {
    }

    @Override
    public final void print(printing.LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("UpdateDrivingHomeResponse{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        com.google.android.gms.internal.measurement.k4_2 printer = new com.google.android.gms.internal.measurement.k4_2(logBuilder, options);
        // success carries the only asterisk, as the only required field. state is printed as a
        // nested message and error by its value.
        printer.d("success*", 1, LogRedactor.redactValue(1, success));
        printer.a(2, "state", LogRedactor.maybeHideMessage(state));
        printer.d("error", 3, LogRedactor.redactValue(1, error));
        logBuilder.append("}");
    }

    @Override
    public final boolean readField(MessageReader reader, MessageRegistry registry, int eventType) throws IOException {
        switch (eventType) {
            case 1:
                this.success = reader.readBoolean();
                return true;
            case 2:
                this.state = (DrivingHomeState) reader.readMessage(registry);
                return true;
            case 3:
                // Codes 0 to 3 map to GENERAL, HOME_ADDRESS_MISSING, LIMIT_EXCEEDED and
                // FEATURE_DISABLED; any other code, for example 7, leaves errorValue null. Because
                // error is optional, an unknown code is then dropped on the next write instead of
                // causing a failure.
                int j = reader.readInt();
                DrivingHomeError errorValue = null;
                if (j != 0) {
                    if (j != 1) {
                        if (j != 2) {
                            if (j == 3) {
                                errorValue = DrivingHomeError.FEATURE_DISABLED;
                            }
                        } else {
                            errorValue = DrivingHomeError.LIMIT_EXCEEDED;
                        }
                    } else {
                        errorValue = DrivingHomeError.HOME_ADDRESS_MISSING;
                    }
                } else {
                    errorValue = DrivingHomeError.GENERAL;
                }
                error = errorValue;
                return true;
            default:
                return false;
        }
    }

    /**
     * Only success can make this throw MissingFieldException, and it does so right after the
     * header, before any other field. state and error are written only when set, and error is
     * written as its enum's code value.
     */
    @Override
    public final void write(MessageWriter outputWriter, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass == null || messageClass.equals(UpdateDrivingHomeResponse.class)) {
            outputWriter.writeHeader(1, 2556);
            if (messageClass != null && messageClass.equals(UpdateDrivingHomeResponse.class)) {
                messageClass = null;
            }
            if (messageClass == null) {
                if (success != null) {
                    outputWriter.writeBoolean(1, success.booleanValue());
                } else {
                    throw new protocol.MissingFieldException(UpdateDrivingHomeResponse.class.getSimpleName(), "success");
                }
                DrivingHomeState stateValue;
                if (state != null) {
                    stateValue = state;
                } else {
                    stateValue = null;
                }
                if (stateValue != null) {
                    Class stateClass = null;
                    if (instantPropagation) {
                        stateClass = DrivingHomeState.class;
                    }
                    outputWriter.writeMessage(2, instantPropagation, stateClass, stateValue);
                }
                DrivingHomeError errorValue;
                if (error != null) {
                    errorValue = error;
                } else {
                    errorValue = null;
                }
                if (errorValue != null) {
                    outputWriter.writeInt(3, errorValue.code);
                    return;
                }
                return;
            }
            return;
        }
        throw new RuntimeException(String.valueOf(UpdateDrivingHomeResponse.class) + " does not extends " + String.valueOf(messageClass));
    }

    @Override
    public final int getId() {
        return 2556;
    }

    /**
     * Only success is required; state and error may be null.
     */
    @Override
    public final boolean hasRequiredFields() {
        return this.success != null;
    }

    @Override
    public final String toString() {
        printing.LogBuilder logBuilder = new printing.LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
