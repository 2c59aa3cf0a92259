package spans;

/**
 * A style attribute of a text run that carries one value (a colour, a text appearance, a flag).
 */
public interface SpanAttribute {
    /** The value the attribute applies to its run. */
    Object value();
}
