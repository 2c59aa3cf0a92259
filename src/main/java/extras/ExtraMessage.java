package extras;

/**
 * A server answer that carries one optional extra value.
 */
public final class ExtraMessage {
    public Object value;
}
