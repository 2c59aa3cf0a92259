package holders;

/**
 * A received item as it arrived: its content (a Container with the entries it carries).
 */
public final class Holder {
    public final Object content;

    public Holder(Object content) {
        this.content = content;
    }
}
