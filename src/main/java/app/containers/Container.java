package app.containers;

/**
 * Holds one dependency, content, with the kind number its user gave it.
 */
public final class Container {
    public final Object content;
    public final int kind;

    public Container(Object content, int kind) {
        this.content = content;
        this.kind = kind;
    }
}
