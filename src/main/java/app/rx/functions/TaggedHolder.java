package app.rx.functions;

/**
 * A value kept together with the tag that tells what it is.
 */
public final class TaggedHolder {
    public final Object value;
    public final int tag;

    public TaggedHolder(Object value, int tag) {
        this.value = value;
        this.tag = tag;
    }
}
