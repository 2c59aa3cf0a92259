/*
 * Represents an order proposal as message 225, made of identifier sub-messages, timestamps and a
 * status. readField maps each field number to one member, decoding nested Destination messages
 * through the registry and the status from an integer. write emits the members in field-number
 * order, throwing MissingFieldException for any of the six required fields left null and skipping
 * absent optional ones. print produces the redacted log line that toString reuses, and
 * hasRequiredFields tells beforehand whether write can finish.
 */
package app.api;

import app.geocoding.MessageRegistry;
import encoding.MessageWriter;
import java.io.IOException;
import logging.LogRedactor;
import app.model.Destination;
import printoptions.PrintOptions;
import protocol.MessageReader;

public final class OrderProposal implements protocol.Message {
    /**
     * Boxed, so null means unset; this is required field 4.
     */
    public Long createdAt;

    public Destination driverId;

    public Destination orderId;

    public Destination offerId;

    /**
     * Primitive, so it cannot be unset. It defaults to 0 and write omits it when it is 0, so a
     * received 0 reads back the same as no field at all.
     */
    public long orderClosedAt;

    public Destination companyId;

    /**
     * Required field 10; no member here uses field 9.
     */
    public Long indexTime;

    public ProposalStatus proposalStatus;

    /**
     * Required field 1, along with orderId (2) and companyId (3). assigneeDispatcherId (6),
     * offerId (7), driverId (8) and searchId (11) are optional.
     */
    public Destination proposalId;

    public Destination assigneeDispatcherId;

    public Destination searchId;

    public OrderProposal() {
    }

    /**
     * Fields are printed in field-number order, and an asterisk on a label marks the fields that
     * hasRequiredFields checks. orderClosedAt is boxed only for printing and is always handed to
     * the printer, even when it is 0.
     */
    @Override
    public final void print(printing.LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("OrderProposal{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        com.google.android.gms.internal.measurement.k4_2 printer = new com.google.android.gms.internal.measurement.k4_2(logBuilder, options);
        printer.a(1, "proposalId*", LogRedactor.digestMessage(proposalId, 1));
        printer.a(2, "orderId*", LogRedactor.digestMessage(orderId, 1));
        printer.a(3, "companyId*", LogRedactor.digestMessage(companyId, 1));
        printer.d("createdAt*", 4, LogRedactor.redactValue(1, createdAt));
        printer.d("proposalStatus*", 5, LogRedactor.redactValue(1, proposalStatus));
        printer.a(6, "assigneeDispatcherId", LogRedactor.digestMessage(assigneeDispatcherId, 1));
        printer.a(7, "offerId", LogRedactor.digestMessage(offerId, 1));
        printer.a(8, "driverId", LogRedactor.digestMessage(driverId, 1));
        printer.d("indexTime*", 10, LogRedactor.redactValue(1, indexTime));
        printer.a(11, "searchId", LogRedactor.digestMessage(searchId, 1));
        printer.d("orderClosedAt", 12, LogRedactor.redactValue(1, Long.valueOf(orderClosedAt)));
        logBuilder.append("}");
    }

    @Override
    public final boolean readField(MessageReader reader, MessageRegistry registry, int eventType) throws IOException {
        // Nested Destination fields are read through the registry and then cast, so a field
        // decoded as some other message type fails with ClassCastException.
        switch (eventType) {
            case 1:
                this.proposalId = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                this.orderId = (Destination) reader.readMessage(registry);
                return true;
            case 3:
                this.companyId = (Destination) reader.readMessage(registry);
                return true;
            case 4:
                this.createdAt = reader.readLong();
                return true;
            case 5:
                ProposalStatus proposalStatus;
                // Only 0 and 1 map to a status. Any other integer stores null, which makes
                // hasRequiredFields false and makes write throw for proposalStatus; for example, 2
                // is read without error but leaves the object unwritable.
                switch (reader.readInt()) {
                    case 0:
                        proposalStatus = ProposalStatus.CLOSED;
                        break;
                    case 1:
                        proposalStatus = ProposalStatus.OPEN;
                        break;
                    default:
                        proposalStatus = null;
                        break;
                }
                this.proposalStatus = proposalStatus;
                return true;
            case 6:
                this.assigneeDispatcherId = (Destination) reader.readMessage(registry);
                return true;
            case 7:
                this.offerId = (Destination) reader.readMessage(registry);
                return true;
            case 8:
                this.driverId = (Destination) reader.readMessage(registry);
                return true;
            // Field 9 shares the default case, so it is reported as unhandled just like any
            // unknown number.
            case 9:
            default:
                return false;
            case 10:
                this.indexTime = reader.readLong();
                return true;
            case 11:
                this.searchId = (Destination) reader.readMessage(registry);
                return true;
            case 12:
                this.orderClosedAt = reader.readLong();
                return true;
        }
    }

    /**
     * Only a null messageClass or OrderProposal itself is accepted; any other class throws
     * RuntimeException before the header is written. Required fields are checked as they are
     * reached, so a null createdAt throws only after the header and fields 1 to 3 have been handed
     * to the writer.
     */
    @Override
    public final void write(MessageWriter outputWriter, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass == null || messageClass.equals(OrderProposal.class)) {
            outputWriter.writeHeader(1, 225);
            if (messageClass != null && messageClass.equals(OrderProposal.class)) {
                messageClass = null;
            }
            if (messageClass == null) {
                Destination destination;
                if (proposalId != null) {
                    destination = proposalId;
                } else {
                    throw new protocol.MissingFieldException(OrderProposal.class.getSimpleName(), "proposalId");
                }
                Class fieldClass;
                // With instantPropagation, the declared Destination class is passed along with
                // each nested message; otherwise null is passed. The same pattern repeats for
                // every nested field below.
                if (instantPropagation) {
                    fieldClass = Destination.class;
                } else {
                    fieldClass = null;
                }
                outputWriter.writeMessage(1, instantPropagation, fieldClass, destination);
                if (orderId != null) {
                    destination = orderId;
                } else {
                    throw new protocol.MissingFieldException(OrderProposal.class.getSimpleName(), "orderId");
                }
                if (instantPropagation) {
                    fieldClass = Destination.class;
                } else {
                    fieldClass = null;
                }
                outputWriter.writeMessage(2, instantPropagation, fieldClass, destination);
                if (companyId != null) {
                    destination = companyId;
                } else {
                    throw new protocol.MissingFieldException(OrderProposal.class.getSimpleName(), "companyId");
                }
                if (instantPropagation) {
                    fieldClass = Destination.class;
                } else {
                    fieldClass = null;
                }
                outputWriter.writeMessage(3, instantPropagation, fieldClass, destination);
                if (createdAt != null) {
                    outputWriter.writeLong(4, createdAt.longValue());
                } else {
                    throw new protocol.MissingFieldException(OrderProposal.class.getSimpleName(), "createdAt");
                }
                if (proposalStatus != null) {
                    // Writes the enum's own code value, which readField turns back into a
                    // constant.
                    outputWriter.writeInt(5, proposalStatus.code);
                } else {
                    throw new protocol.MissingFieldException(OrderProposal.class.getSimpleName(), "proposalStatus");
                }
                if (assigneeDispatcherId != null) {
                    destination = assigneeDispatcherId;
                } else {
                    destination = null;
                }
                // Optional nested fields are written only when present; a null one produces no
                // output for its number.
                if (destination != null) {
                    if (instantPropagation) {
                        fieldClass = Destination.class;
                    } else {
                        fieldClass = null;
                    }
                    outputWriter.writeMessage(6, instantPropagation, fieldClass, destination);
                }
                if (offerId != null) {
                    destination = offerId;
                } else {
                    destination = null;
                }
                if (destination != null) {
                    if (instantPropagation) {
                        fieldClass = Destination.class;
                    } else {
                        fieldClass = null;
                    }
                    outputWriter.writeMessage(7, instantPropagation, fieldClass, destination);
                }
                if (driverId != null) {
                    destination = driverId;
                } else {
                    destination = null;
                }
                if (destination != null) {
                    if (instantPropagation) {
                        fieldClass = Destination.class;
                    } else {
                        fieldClass = null;
                    }
                    outputWriter.writeMessage(8, instantPropagation, fieldClass, destination);
                }
                if (indexTime != null) {
                    outputWriter.writeLong(10, indexTime.longValue());
                } else {
                    throw new protocol.MissingFieldException(OrderProposal.class.getSimpleName(), "indexTime");
                }
                if (searchId != null) {
                    destination = searchId;
                } else {
                    destination = null;
                }
                if (destination != null) {
                    // No else branch resets fieldClass here, but it is still null whenever
                    // instantPropagation is false, because every earlier assignment in that case
                    // stored null.
                    if (instantPropagation) {
                        fieldClass = Destination.class;
                    }
                    outputWriter.writeMessage(11, instantPropagation, fieldClass, destination);
                }
                long j = orderClosedAt;
                // Zero counts as absent, so an order with orderClosedAt 0 writes no field 12.
                if (j != 0) {
                    outputWriter.writeLong(12, j);
                    return;
                }
                return;
            }
            return;
        }
        throw new RuntimeException(String.valueOf(OrderProposal.class) + " does not extends " + String.valueOf(messageClass));
    }

    /**
     * Matches the message id written into the header.
     */
    @Override
    public final int getId() {
        return 225;
    }

    /**
     * Mirrors the checks in write: these six fields are the ones that throw MissingFieldException
     * when null.
     */
    @Override
    public final boolean hasRequiredFields() {
        return this.proposalId != null && this.orderId != null && this.companyId != null && this.createdAt != null && this.proposalStatus != null && this.indexTime != null;
    }

    @Override
    public final String toString() {
        printing.LogBuilder logBuilder = new printing.LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
