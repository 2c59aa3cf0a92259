/*
 * Carries lists of Profile and Company messages plus a required publicSignUp flag as message 130.
 * Repeated fields arrive one element at a time, so readField appends each decoded element to a
 * list created on first use. write emits every element under its field number before writing the
 * flag. A list stays null when no element has been read or set, and profileCount and write both
 * treat that as empty.
 */
package app.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import logging.LogRedactor;
import app.geocoding.MessageRegistry;
import encoding.MessageWriter;
import printoptions.PrintOptions;
import protocol.MessageReader;

public final class ProfilesAndCompanies implements protocol.Message {
    /**
     * Raw list of Company elements, null until the first one arrives; write casts each element to
     * Company.
     */
    public ArrayList companies;

    public Boolean publicSignUp;

    public ArrayList profiles;

    public ProfilesAndCompanies() {
    }

    @Override
    public final void print(printing.LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("ProfilesAndCompanies{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        com.google.android.gms.internal.measurement.k4_2 printer = new com.google.android.gms.internal.measurement.k4_2(logBuilder, options);
        // Both lists are optional and carry no asterisk; publicSignUp is the only required field.
        printer.c("profiles", LogRedactor.maybeHideMessageList(this.profiles), 2);
        printer.c("companies", LogRedactor.maybeHideMessageList(this.companies), 3);
        printer.d("publicSignUp*", 4, LogRedactor.redactValue(1, this.publicSignUp));
        logBuilder.append("}");
    }

    @Override
    public final boolean readField(MessageReader reader, MessageRegistry registry, int eventType) throws IOException {
        switch (eventType) {
            // Each occurrence of field 2 adds one element, so a message with three field-2 entries
            // yields a three-element list in arrival order.
            case 2:
                if (this.profiles == null) {
                    this.profiles = new ArrayList();
                }
                this.profiles.add((Profile) reader.readMessage(registry));
                return true;
            case 3:
                if (this.companies == null) {
                    this.companies = new ArrayList();
                }
                this.companies.add((Company) reader.readMessage(registry));
                return true;
            case 4:
                this.publicSignUp = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    /**
     * Elements are written in list order, each as its own field-2 or field-3 entry, and a null or
     * empty list writes nothing for that number. publicSignUp is checked last, so when it is null,
     * every profile and company has already been handed to the writer before MissingFieldException
     * is thrown.
     */
    @Override
    public final void write(MessageWriter outputWriter, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass == null || messageClass.equals(ProfilesAndCompanies.class)) {
            outputWriter.writeHeader(1, 130);
            Class substitute = null;
            if (messageClass != null && messageClass.equals(ProfilesAndCompanies.class) == false) {
                substitute = messageClass;
            }
            if (substitute == null) {
                Boolean publicSignUpValue;
                if (profiles != null) {
                    Iterator i = profiles.iterator();
                    Class profileClass = null;
                    while (i.hasNext()) {
                        Profile elem = (Profile) i.next();
                        // The class argument is set only when instantPropagation is true and stays
                        // null otherwise.
                        if (instantPropagation) {
                            profileClass = Profile.class;
                        }
                        outputWriter.writeMessage(2, instantPropagation, profileClass, elem);
                    }
                }
                if (companies != null) {
                    Iterator i2 = companies.iterator();
                    Class companyClass = null;
                    while (i2.hasNext()) {
                        Company company = (Company) i2.next();
                        if (instantPropagation) {
                            companyClass = Company.class;
                        }
                        outputWriter.writeMessage(3, instantPropagation, companyClass, company);
                    }
                }
                if (this.publicSignUp != null) {
                    publicSignUpValue = this.publicSignUp;
                } else {
                    throw new protocol.MissingFieldException(ProfilesAndCompanies.class.getSimpleName(), "publicSignUp");
                }
                outputWriter.writeBoolean(4, publicSignUpValue.booleanValue());
                return;
            }
            return;
        }
        throw new RuntimeException(String.valueOf(ProfilesAndCompanies.class) + " does not extends " + String.valueOf(messageClass));
    }

    /**
     * Returns 0 for a list that was never created, the same as for an empty one.
     */
    public final int profileCount() {
        ArrayList profileList = profiles;
        if (profileList == null) {
            return 0;
        }
        return profileList.size();
    }

    @Override
    public final int getId() {
        return 130;
    }

    /**
     * The lists may be null or empty without making the message incomplete.
     */
    @Override
    public final boolean hasRequiredFields() {
        return this.publicSignUp != null;
    }

    @Override
    public final String toString() {
        printing.LogBuilder logBuilder = new printing.LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
