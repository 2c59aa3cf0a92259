/*
 * Checks the codec end to end with WorkingZone. A full write and read keeps every field. A missing
 * required field fails on both sides. Fields or message ids the reader does not know are passed
 * over. Each test builds its bytes with MessageWriter and reads them back through MessageReader
 * with the one HandlerRegistry.
 */
package app.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.model.Destination;
import encoding.MessageWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import model.Circle;
import model.GeoPoint;
import model.LocalizedText;
import model.Region;
import org.junit.Test;
import protocol.Message;
import protocol.MessageReader;
import protocol.MissingFieldException;

/** The rules of the wire codec, through the API's own message classes and registry. */
public class MessageCodecTest {
    private final HandlerRegistry registry = new HandlerRegistry();

    @Test
    public void messageReadsBackAsItWasWritten() throws IOException {
        WorkingZone zone = zone();
        // The same bytes are decoded here and compared again at the end of the test.
        byte[] bytes = encode(zone);

        WorkingZone read = (WorkingZone) decode(bytes);

        assertEquals(new Destination("zone-7"), read.workingZoneId);
        assertEquals("Old town", read.name.text);
        assertEquals(1, read.obsoleteCircles.size());
        Circle circle = (Circle) read.obsoleteCircles.get(0);
        assertEquals(new GeoPoint(32.89, 13.19), circle.center);
        assertEquals(850.0, circle.radius, 0.0);
        // every field survives: written again, the bytes are the same
        assertArrayEquals(bytes, encode(read));
    }

    @Test
    public void missingRequiredFieldIsRefusedBothWays() throws IOException {
        WorkingZone zone = zone();
        // The writer checks required fields itself and throws MissingFieldException instead of
        // writing an incomplete message.
        zone.region = null;
        assertThrows(MissingFieldException.class, () -> encode(zone));

        // a peer that leaves out the region (tag 4): the reader refuses the message
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessageWriter writer = new MessageWriter(out);
        // Hand-built bytes: a header and field 1 only, the form a peer that skips the region would
        // send.
        writer.writeHeader(1, 783);
        writer.writeMessage(1, false, null, new Destination("zone-7"));
        IOException refused = assertThrows(IOException.class, () -> decode(out.toByteArray()));
        // The reader reports the omission as an IOException whose message names the field as
        // required; that message is also passed as the assertion text.
        assertTrue(refused.getMessage(), refused.getMessage().contains("required"));
    }

    @Test
    public void unknownTagsAndIdsAreSkipped() throws IOException {
        // a newer peer adds tags this version does not know, of each wire type
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessageWriter writer = new MessageWriter(out);
        // The zone's own fields are written first and the unknown ones after them, so the reader
        // meets them at the end of the message.
        zone().write(writer, false, null);
        writer.writeString(40, "added later");
        writer.writeLong(41, -5L);
        writer.writeDouble(42, 1.5);

        WorkingZone read = (WorkingZone) decode(out.toByteArray());

        assertEquals(new Destination("zone-7"), read.workingZoneId);
        // Equal re-encodings show the unknown fields were dropped rather than kept or mixed into
        // known ones.
        assertArrayEquals(encode(zone()), encode(read));

        // a message id the registry does not know reads as null, it does not break the stream
        ByteArrayOutputStream unknown = new ByteArrayOutputStream();
        MessageWriter other = new MessageWriter(unknown);
        other.writeHeader(1, 99999);
        other.writeString(1, "whatever");
        assertNull(decode(unknown.toByteArray()));
    }

    /**
     * Builds a fresh zone on each call, with every field set, so no test sees another's changes.
     */
    private static WorkingZone zone() {
        WorkingZone zone = new WorkingZone();
        zone.workingZoneId = new Destination("zone-7");
        zone.region = new Region();
        LocalizedText name = new LocalizedText();
        name.text = "Old town";
        name.language = "en";
        zone.name = name;
        Circle circle = new Circle();
        circle.center = new GeoPoint(32.89, 13.19);
        circle.radius = 850.0;
        zone.obsoleteCircles = new ArrayList();
        zone.obsoleteCircles.add(circle);
        return zone;
    }

    private static byte[] encode(Message message) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new MessageWriter(out).write(message);
        return out.toByteArray();
    }

    private Message decode(byte[] bytes) throws IOException {
        return new MessageReader(new ByteArrayInputStream(bytes)).read(registry);
    }
}
