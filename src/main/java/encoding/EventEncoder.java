package encoding;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes an event (a ClientEvent) in its binary wire form.
 */
public interface EventEncoder {

    void encode(Object event, OutputStream out) throws IOException;
}
