package com.google.android.gms.internal.measurement;

import java.util.Collection;
import printing.LogBuilder;
import printoptions.PrintOptions;
import protocol.Message;

/**
 * Prints the fields of a message as "name=value, name=value" into its LogBuilder. A null value
 * (an unset field, or one LogRedactor dropped) prints nothing. Nested messages print with the
 * nested options, so deep ones shrink to "Name{..}". The tag is the field's wire tag; the output
 * names fields only.
 * <p>
 * The same class also serves as the listener registration of a location client (see
 * LocationUpdater): then it holds the client and the listener handle the updates go to, which
 * the unregister call needs, and no printer state.
 */
public final class k4_2 {
    public final LogBuilder builder;
    public final PrintOptions options;
    private boolean first = true;
    /** The location client the registration is made with. */
    public final Object client;
    /** The listener handle the location updates go to. */
    public final Object listenerHandle;

    public k4_2(LogBuilder builder, PrintOptions options) {
        this.builder = builder;
        this.options = options;
        this.client = null;
        this.listenerHandle = null;
    }

    /**
     * A printer that goes on after fields already in builder (a parent class's): when continued,
     * its first field is preceded by the separator too.
     */
    public k4_2(LogBuilder builder, PrintOptions options, boolean continued) {
        this(builder, options);
        this.first = !continued;
    }

    public k4_2(Object client, Object listenerHandle) {
        this.builder = null;
        this.options = null;
        this.client = client;
        this.listenerHandle = listenerHandle;
    }

    /** A message field. */
    public void a(int tag, String name, Object message) {
        field(name, message);
    }

    /** A repeated field. */
    public void c(String name, Object list, int tag) {
        field(name, list);
    }

    /** A number, boolean or enum field. */
    public void d(String name, int tag, Object value) {
        field(name, value);
    }

    /** A string field, printed in quotes. */
    public void f(int tag, String name, Object text) {
        field(name, text == null ? null : "\"" + text + "\"");
    }

    private void field(String name, Object value) {
        if (value == null) {
            return;
        }
        if (!first) {
            builder.append(", ");
        }
        first = false;
        builder.append(name).append("=");
        value(value);
    }

    private void value(Object value) {
        if (value instanceof Message) {
            ((Message) value).print(builder, options.nested());
        } else if (value instanceof Collection) {
            builder.append("[");
            boolean firstElement = true;
            for (Object element : (Collection) value) {
                if (!firstElement) {
                    builder.append(", ");
                }
                firstElement = false;
                value(element);
            }
            builder.append("]");
        } else {
            builder.append(String.valueOf(value));
        }
    }
}
