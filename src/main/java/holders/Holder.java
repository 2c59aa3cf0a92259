package holders;

/**
 * A received item as it arrived: its content (a Container with the entries it carries).
 */
public final class Holder {
    public final Object content;
    /** The content, as the side menu reads its storage from its holder. */
    public final Object value;

    public Holder(Object content) {
        this.content = content;
        this.value = content;
    }

    /** The content, under the name the payment screen reads it by. */
    public Object getValue() {
        return content;
    }
}
