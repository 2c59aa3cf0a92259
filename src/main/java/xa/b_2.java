package xa;

import java.util.HashMap;
import java.util.Map;

/** A stored event: a is its row id, b the transport context it was logged to, c the event. */
public final class b_2 {
    public final long a;
    public final qa.i_2 b;
    public final Event c;

    public b_2(long a, qa.i_2 b, Event c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** A logged event: its transport, times, payload, code and metadata. */
    public static final class Event {
        public final String transportName;
        public final long eventMillis;
        public final long uptimeMillis;
        public final byte[] payload;
        public final Integer code;
        public final Map<String, String> metadata;

        public Event(String transportName, long eventMillis, long uptimeMillis, byte[] payload,
                Integer code, Map<String, String> metadata) {
            this.transportName = transportName;
            this.eventMillis = eventMillis;
            this.uptimeMillis = uptimeMillis;
            this.payload = payload;
            this.code = code;
            this.metadata = metadata;
        }

        /** A builder that starts from this event. */
        public Builder c() {
            return new Builder(this);
        }
    }

    /** Builds an event from another one: b adds a metadata entry, c builds. */
    public static final class Builder {
        private final Event from;
        private final Map<String, String> metadata;

        Builder(Event from) {
            this.from = from;
            this.metadata = new HashMap<>(from.metadata);
        }

        public Builder b(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public Event c() {
            return new Event(from.transportName, from.eventMillis, from.uptimeMillis, from.payload,
                from.code, metadata);
        }
    }
}
