/*
 * Describes a working zone as message 783: a required identifier and Region, an optional localized
 * name, and three repeated lists of Circle, Polygon and StopPoint messages. readField decodes
 * nested messages through the registry and appends list elements one at a time to lists created on
 * first use. write emits fields 1 to 6 in number order, with each list element as its own entry.
 * print gives the redacted log form returned by toString, and hasRequiredFields checks the two
 * required fields.
 */
package app.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import logging.LogRedactor;
import app.geocoding.MessageRegistry;
import encoding.MessageWriter;
import app.model.Destination;
import model.Circle;
import model.Polygon;
import model.Region;
import model.LocalizedText;
import printoptions.PrintOptions;
import protocol.MessageReader;

public final class WorkingZone implements protocol.Message {
    /**
     * Required field 4; write throws if it is null.
     */
    public Region region;

    /**
     * Optional field 5; it is left out of the output when null.
     */
    public LocalizedText name;

    /**
     * Required field 1.
     */
    public Destination workingZoneId;

    /**
     * Repeated field 6 of StopPoint elements; it is null until the first one is read, and a null
     * list writes nothing.
     */
    public ArrayList stopPoints;

    /**
     * Repeated field 2 of Circle elements; it is null until the first one is read.
     */
    public ArrayList obsoleteCircles;

    /**
     * Repeated field 3 of Polygon elements, handled the same way as obsoleteCircles.
     */
    public ArrayList obsoletePolygons;

    public WorkingZone() {
    }

    @Override
    public final void print(printing.LogBuilder logBuilder, PrintOptions options) {
        logBuilder.append("WorkingZone{");
        if (options.isTruncated()) {
            logBuilder.append("..}");
            return;
        }
        com.google.android.gms.internal.measurement.k4_2 printer = new com.google.android.gms.internal.measurement.k4_2(logBuilder, options);
        // Lists are printed through maybeHideMessageList and single messages through
        // maybeHideMessage or digestMessage. The asterisks mark workingZoneId and region, the two
        // fields that write requires.
        printer.a(1, "workingZoneId*", LogRedactor.digestMessage(workingZoneId, 1));
        printer.c("obsoleteCircles", LogRedactor.maybeHideMessageList(obsoleteCircles), 2);
        printer.c("obsoletePolygons", LogRedactor.maybeHideMessageList(obsoletePolygons), 3);
        printer.a(4, "region*", LogRedactor.maybeHideMessage(region));
        printer.a(5, "name", LogRedactor.maybeHideMessage(name));
        printer.c("stopPoints", LogRedactor.maybeHideMessageList(stopPoints), 6);
        logBuilder.append("}");
    }

    @Override
    public final boolean readField(MessageReader reader, MessageRegistry registry, int eventType) throws IOException {
        // Each list case creates its list lazily and appends one cast element, so repeated entries
        // keep their arrival order. A nested message of the wrong type fails the cast with
        // ClassCastException.
        switch (eventType) {
            case 1:
                this.workingZoneId = (Destination) reader.readMessage(registry);
                return true;
            case 2:
                if (this.obsoleteCircles == null) {
                    this.obsoleteCircles = new ArrayList();
                }
                this.obsoleteCircles.add((Circle) reader.readMessage(registry));
                return true;
            case 3:
                if (this.obsoletePolygons == null) {
                    this.obsoletePolygons = new ArrayList();
                }
                this.obsoletePolygons.add((Polygon) reader.readMessage(registry));
                return true;
            case 4:
                this.region = (Region) reader.readMessage(registry);
                return true;
            case 5:
                this.name = (LocalizedText) reader.readMessage(registry);
                return true;
            case 6:
                if (this.stopPoints == null) {
                    this.stopPoints = new ArrayList();
                }
                this.stopPoints.add((StopPoint) reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    /**
     * Any messageClass other than null or this class throws RuntimeException before the header is
     * written. region is checked only after workingZoneId and both obsolete lists have been
     * written, so a zone without a region fails partway through with MissingFieldException.
     */
    @Override
    public final void write(MessageWriter outputWriter, boolean instantPropagation, Class messageClass) throws IOException {
        if (messageClass == null || messageClass.equals(WorkingZone.class)) {
            outputWriter.writeHeader(1, 783);
            if (messageClass != null && messageClass.equals(WorkingZone.class)) {
                messageClass = null;
            }
            if (messageClass == null) {
                Destination destination;
                if (workingZoneId != null) {
                    destination = workingZoneId;
                } else {
                    throw new protocol.MissingFieldException(WorkingZone.class.getSimpleName(), "workingZoneId");
                }
                // Declared ahead of the lists but used only in the stop-point loop. It is set
                // there when instantPropagation is true and otherwise stays null.
                Class stopPointClass = null;
                Class fieldClass;
                if (instantPropagation) {
                    fieldClass = Destination.class;
                } else {
                    fieldClass = null;
                }
                outputWriter.writeMessage(1, instantPropagation, fieldClass, destination);
                if (obsoleteCircles != null) {
                    Iterator i = obsoleteCircles.iterator();
                    Class circleClass = null;
                    while (i.hasNext()) {
                        Circle circle = (Circle) i.next();
                        if (instantPropagation) {
                            circleClass = Circle.class;
                        }
                        outputWriter.writeMessage(2, instantPropagation, circleClass, circle);
                    }
                }
                if (obsoletePolygons != null) {
                    Iterator i2 = obsoletePolygons.iterator();
                    Class polygonClass = null;
                    while (i2.hasNext()) {
                        Polygon polygon = (Polygon) i2.next();
                        if (instantPropagation) {
                            polygonClass = Polygon.class;
                        }
                        outputWriter.writeMessage(3, instantPropagation, polygonClass, polygon);
                    }
                }
                Region regionValue;
                if (region != null) {
                    regionValue = region;
                } else {
                    throw new protocol.MissingFieldException(WorkingZone.class.getSimpleName(), "region");
                }
                // fieldClass is reused for each single nested field and reassigned every time, so
                // the class passed always matches the message being written.
                if (instantPropagation) {
                    fieldClass = Region.class;
                } else {
                    fieldClass = null;
                }
                outputWriter.writeMessage(4, instantPropagation, fieldClass, regionValue);
                LocalizedText nameValue;
                if (name != null) {
                    nameValue = name;
                } else {
                    nameValue = null;
                }
                if (nameValue != null) {
                    if (instantPropagation) {
                        fieldClass = LocalizedText.class;
                    } else {
                        fieldClass = null;
                    }
                    outputWriter.writeMessage(5, instantPropagation, fieldClass, nameValue);
                }
                // Each stop point becomes its own field-6 entry; an empty list writes nothing, the
                // same as a null one.
                if (stopPoints != null) {
                    Iterator i3 = stopPoints.iterator();
                    while (i3.hasNext()) {
                        StopPoint stopPoint = (StopPoint) i3.next();
                        if (instantPropagation) {
                            stopPointClass = StopPoint.class;
                        }
                        outputWriter.writeMessage(6, instantPropagation, stopPointClass, stopPoint);
                    }
                    return;
                }
                return;
            }
            return;
        }
        throw new RuntimeException(String.valueOf(WorkingZone.class) + " does not extends " + String.valueOf(messageClass));
    }

    @Override
    public final int getId() {
        return 783;
    }

    /**
     * The lists and name are optional; only the identifier and region decide whether the message
     * is complete.
     */
    @Override
    public final boolean hasRequiredFields() {
        return this.workingZoneId != null && this.region != null;
    }

    @Override
    public final String toString() {
        printing.LogBuilder logBuilder = new printing.LogBuilder();
        print(logBuilder, PrintOptions.DEFAULT);
        return logBuilder.toString();
    }
}
